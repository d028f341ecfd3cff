/*
 * Draws one small piece of themed UI per instance, such as a snackbar, a button label, a hint, a
 * referrer list or a weekly commit chart. The constructor fixes both the theme colors and a branch
 * number, so each instance always renders the same block. Compose passes the per-call argument to
 * invoke as p1; only branches 0, 20, 27 and 28 read it, and they cast it to the type they expect.
 * Branches 13 and 19 also read shared state from Downloads and Net, so their output changes when
 * that state changes. Text comes from Strings.text or Strings.format, and colors come only from
 * the stored ThemeColors.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import compiled.composed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import com.pelbevex.R
import com.pelbevex.data.Downloads
import com.pelbevex.data.Net
import com.pelbevex.data.Referrer
import com.pelbevex.data.WeekActivity
import java.time.Instant
import java.time.ZoneOffset

// Composable content blocks shared by several screens; index selects which one is drawn.
class TrafficComposables(
    colors: ThemeColors,
    index: Int
) : (Any?, Composer, Int) -> Unit {

    /**
     * Every branch reads its colors from here; since the field is fixed at construction, showing
     * another theme needs a new instance.
     */
    private val colors = colors
    /**
     * Selects the branch in invoke; values from 0 to 28 have their own block, and any other value,
     * negative ones included, falls to the else branch.
     */
    private val index = index

    /**
     * The (Any?, Composer, Int) shape is the form Compose gives a composable lambda with one
     * parameter, so an instance can fill a one-argument content slot; changed is passed on to
     * composed unchanged.
     */
    override fun invoke(p1: Any?, composer: Composer, changed: Int) = composed(composer, changed) {
        when (index) {
    0 -> {
        // The cast throws ClassCastException if the caller passes anything but SnackbarData, so
        // this index only suits a snackbar host slot.
        val p1 = p1 as SnackbarData
        val labelColor = colors.textSecondary

        // Action text gets the accent color, while the dismiss icon shares the secondary label
        // color.
        Snackbar(p1, shape = RoundedCornerShape(8.dp), containerColor = colors.surface, contentColor = colors.textPrimary, actionColor = colors.accent, dismissActionContentColor = labelColor)
    }

    1 -> {
        var label = Strings.text("复制链接")
        val color = colors.accent

        Text(label, color = color, fontSize = 13.sp)
    }

    2 -> {
        var label = Strings.text("取消")
        val color = colors.textSecondary

        Text(label, color = color)
    }

    3 -> {
        var label = Strings.text("查看进度")
        val color = colors.accent

        Text(label, color = color, fontWeight = FontWeight.SemiBold)
    }

    4 -> {
        var label = Strings.text("重新下载")
        val color = colors.textSecondary

        Text(label, color = color)
    }

    5 -> {
        var label = Strings.text("打开")
        val color = colors.accent

        Text(label, color = color, fontWeight = FontWeight.SemiBold)
    }

    6 -> {
        var label = Strings.text("下载")
        val color = colors.accent

        Text(label, color = color, fontWeight = FontWeight.SemiBold)
    }

    7 -> {
        var label = Strings.text("清空")
        val color = colors.danger

        Text(label, color = color)
    }

    8 -> {
        var label = Strings.text("仅清空记录")
        val color = colors.textSecondary

        Text(label, color = color)
    }

    9 -> {
        var label = Strings.text("取消")
        val color = colors.textSecondary

        Text(label, color = color)
    }

    10 -> {
        var label = Strings.text("后台下载")
        val color = colors.accent

        Text(label, color = color, fontWeight = FontWeight.SemiBold)
    }

    11 -> {
        var label = Strings.text("关闭")
        val color = colors.textSecondary

        Text(label, color = color)
    }

    12 -> {
        var label = Strings.text("同时删除文件")
        val color = colors.danger

        Text(label, color = color, fontWeight = FontWeight.SemiBold)
    }

    13 -> {
        // Fills {0} with the current Downloads.droppedRecords and {1} with the fixed cap of 20.
        // For example, 5 dropped gives a line saying the 5 oldest records left the list, at most
        // 20 are kept, and local files are untouched.
        val p3 = Strings.format("较早的 {0} 条记录已移出列表（最多保留 {1} 条），本地文件不受影响", Downloads.droppedRecords, 20)
        val labelColor = colors.textSecondary

        Text(p3, color = labelColor, fontSize = 12.sp, lineHeight = 18.sp)
    }

    14 -> {
        var label = Strings.text("复制文件名")
        val color = colors.accent

        Text(label, color = color, fontSize = 13.sp)
    }

    15 -> {
        var label = Strings.text("验证器验证码")
        val color = colors.textPrimary

        Text(label, color = color, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }

    16 -> {
        var label = Strings.text("选择 GitHub 的「验证器应用」，复制这里的六位码完成验证。")
        val color = colors.textSecondary

        Text(label, color = color, fontSize = 14.sp)
    }

    17 -> {
        // The warning color marks that the list may be cut off, because the compare endpoint
        // returns at most 300 files.
        val p3 = Strings.text("GitHub 比较接口最多返回 300 个文件，此列表可能不完整。")
        val labelColor = colors.warning

        Text(p3, modifier = Modifier.padding(16.dp), color = labelColor, fontSize = 12.sp)
    }

    18 -> {
        // The two run blocks only scope their local names; the result is a text label, a 6 dp gap,
        // then a 12 dp accent chevron drawn by ButtonBar.icon.
        run {
            var label = Strings.text("详细统计")
            val color = colors.accent

            Text(label, color = color)
        }
        Spacer(Modifier.size(6.dp))
        run {
            val icon = R.drawable.oc_chevron_right
            val color = colors.accent
            val size = 12.dp

            ButtonBar.icon(icon, color, size)
        }
    }

    19 -> {
        // While Net.testing is true, a 14 dp spinner takes the button's place, so a second test
        // cannot be started from here until the flag clears.
        if (Net.testing) {
            val labelColor = colors.textSecondary

            CircularProgressIndicator(modifier = Modifier.size(14.dp), color = labelColor, strokeWidth = 2.dp)
        } else {
            var label = Strings.text("立即测速")
            // remember keeps one lambda instance across recompositions, so the button receives the
            // same onClick object each time.
            val onClick = remember { { Net.startTesting() } }

            ButtonBar.textButton(label, onClick = onClick)
        }
    }

    20 -> {
        // Draws the same snackbar as branch 0, with the same cast requirement on p1.
        val p1 = p1 as SnackbarData
        val labelColor = colors.textSecondary

        Snackbar(p1, shape = RoundedCornerShape(8.dp), containerColor = colors.surface, contentColor = colors.textPrimary, actionColor = colors.accent, dismissActionContentColor = labelColor)
    }

    21 -> {
        var label = Strings.text("已完成的通知保存在本机，最多 500 条；GitHub 接口不提供已完成通知的查询")
        val color = colors.textSecondary

        Text(label, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = color, fontSize = 11.sp)
    }

    22 -> {
        var label = Strings.text("暂无条目")
        val color = colors.textSecondary

        Text(label, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), color = color, fontSize = 13.sp, textAlign = TextAlign.Center)
    }

    23 -> {
        var label = Strings.text("检查")
        val color = colors.textPrimary

        Text(label, modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 6.dp), color = color, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }

    24 -> {
        var label = Strings.text("状态")
        val color = colors.textPrimary

        Text(label, modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 6.dp), color = color, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }

    25 -> {
        var label = Strings.text("这个提交没有检查结果。")
        val color = colors.textSecondary

        Text(label, modifier = Modifier.padding(16.dp), color = color, fontSize = 13.sp)
    }

    26 -> {
        var label = Strings.text("无匹配结果")
        val color = colors.textSecondary

        Text(label, modifier = Modifier.padding(24.dp), color = color)
    }

    27 -> {
        // The unchecked cast checks only that p1 is a List; a wrong element type fails later, when
        // referrer.referrer is read.
        val p1 = p1 as List<Referrer>
        if (!p1.isEmpty()) {
            for (referrer in p1) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    var str = referrer.referrer
                    val color = colors.textPrimary

                    Text(str, modifier = Modifier.weight(1f), color = color, fontSize = 14.sp)
                    // Reuses str for the right-hand text; count and uniques fill {0} and {1}, so
                    // 12 and 4 read as 12 times from 4 people.
                    str = Strings.format("{0} 次 / {1} 人", referrer.count, referrer.uniques)
                    val labelColor = colors.textSecondary

                    Text(str, color = labelColor, fontSize = 13.sp)
                }
            }
        } else {
            var label = Strings.text("暂无数据")
            val color = colors.textSecondary

            Text(label, modifier = Modifier.padding(16.dp), color = color, fontSize = 13.sp)
        }
    }

    28 -> {
        val p1 = p1 as List<WeekActivity>
        // An empty list gets a hint to pull to refresh later, which also keeps the size division
        // below from ever dividing by zero.
        if (p1.isEmpty()) {
            val label = Strings.text("GitHub 正在计算统计数据，请稍后下拉刷新")
            val labelColor = colors.textSecondary

            Text(label, modifier = Modifier.padding(16.dp), color = labelColor, fontSize = 13.sp)
        } else {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Example: weekly totals 3, 5, 4 give sum 12; avg is the same 12, and dividing it
                // by size 3 gives 4.0, printed as "4.0" by %.1f.
                val sum = p1.sumOf { it.total }
                val avg = p1.sumOf { it.total }
                val p2 = Strings.format("共 {0} 次提交，平均每周 {1} 次", sum, String.format("%.1f", avg.toFloat() / p1.size))
                val labelColor = colors.textSecondary

                Text(p2, color = labelColor, fontSize = 13.sp)
                Spacer(Modifier.height(8.dp))

                val values = p1.map { weekActivity -> weekActivity.total }
                val description = Strings.text(" 次提交")
                // Labels are built from the same list in the same order as values, so bar i and
                // label i describe the same week. week is read as epoch seconds in UTC, so 0 gives
                // 1970-01-01.
                val labels = p1.map { weekActivity2 ->
                    Strings.format("{0} 起的一周", Instant.ofEpochSecond(weekActivity2.week).atZone(ZoneOffset.UTC).toLocalDate())
                }

                // Passes the theme chart color, null for the third argument, a 110 dp height, the
                // per-week labels and the suffix text appended after each count.
                ActivityUtils.barChart(values, colors.chart, null, 110.dp, labels, description)
            }
        }
    }

    else -> {
        // Catches every index without its own branch and shows a note that the events come from
        // GitHub, may arrive late, and update on pull to refresh.
        val color = colors.textSecondary
        var label = Strings.text("事件由 GitHub 提供，可能延迟；下拉刷新更新。")

        Text(label, modifier = Modifier.padding(16.dp), color = color, fontSize = 12.sp)
    }
}
    }
}
