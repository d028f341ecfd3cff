/*
 * Draws the text for one of four buttons on a download entry, choosing the label from the task's
 * current state each time it composes. The label goes through Strings.localize, and its color
 * comes from the theme.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import com.pelbevex.data.DownloadState
import com.pelbevex.data.DownloadTask

/** Label of a download entry's action button; [kind] selects which action it labels. */
class DownloadActionButton(val task: DownloadTask, private val colors: ThemeColors, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    /** The label as the compiled button contents call it. */
    override fun invoke(row: RowScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) { Label() }

    @Composable
    private fun Label() {
        when (kind) {
            // Shows resume (继续) while paused and pause (暂停) otherwise; this is the only label
            // given an explicit 13sp size.
            0 -> Text(Strings.localize(if (task.paused) "继续" else "暂停"), color = colors.accent, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            // A name ending in .apk in any case gets the install-update label (安装更新); any other
            // file gets open-file (打开文件).
            1 -> Text(Strings.localize(if (task.filename.endsWith(".apk", ignoreCase = true)) "安装更新" else "打开文件"), color = colors.accent, fontWeight = FontWeight.Medium)
            // Failed tasks offer retry (重试); any other state offers re-download (重新下载).
            2 -> Text(Strings.localize(if (task.state == DownloadState.Failed) "重试" else "重新下载"), color = colors.accent, fontWeight = FontWeight.Medium)
            else -> Text(Strings.localize(if (task.active) "取消下载" else "关闭"), color = if (task.active) colors.danger else colors.muted)
        }
    }
}
