/*
 * Shows a date window in one of three forms chosen by kind. Kind 0 is one line that also states
 * that filtering uses commit time in UTC, kind 1 is a compact one-line range, and any other kind
 * gives each bound its own line. In all three forms a null bound is shown as the localized
 * unbounded text.
 */
package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.i18n.Strings

class StatusTextItem(
    val fromDate: String?,
    val toDate: String?,
    // Selects which content is shown
    val kind: Int,
) {
    @Composable
    fun show() {
        when (kind) {
            0 -> {
                // Each bound is resolved on its own, so one side can read as unbounded while the
                // other shows a value.
                val start = if (fromDate != null) uc.m_2.l0(10, fromDate) else Strings.text("不限")
                val end = if (toDate != null) uc.m_2.l0(10, toDate) else Strings.text("不限")
                Text(
                    Strings.format("{0} 至 {1} · 按提交时间精确筛选（UTC）", start, end),
                    modifier = Modifier.padding(16.dp),
                    color = LocalAppColors.current.secondaryText,
                    fontSize = 12.sp,
                )
            }
            1 -> DateRangeSummary(fromDate, toDate)
            else -> DateRangeDetails(fromDate, toDate)
        }
    }
}

/** A date window in one line, as kind 0 words its bounds (the day only; a missing bound is 不限). */
@Composable
fun DateRangeSummary(fromDate: String?, toDate: String?) {
    Text(
        Strings.format("{0} 至 {1}", fromDate?.take(10) ?: Strings.text("不限"), toDate?.take(10) ?: Strings.text("不限")),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = LocalAppColors.current.secondaryText,
        fontSize = 12.sp,
    )
}

/** A date window bound by bound, with the time of day that kind 0 leaves out. */
@Composable
fun DateRangeDetails(fromDate: String?, toDate: String?) {
    // Emits two Text composables with no container of its own, so the caller's layout decides how
    // they are arranged.
    val colors = LocalAppColors.current
    Text(
        Strings.format("开始：{0}", fromDate ?: Strings.text("不限")),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = colors.secondaryText,
        fontSize = 12.sp,
    )
    Text(
        Strings.format("结束：{0}", toDate ?: Strings.text("不限")),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = colors.secondaryText,
        fontSize = 12.sp,
    )
}
