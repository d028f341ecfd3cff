package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import com.pelbevex.data.DownloadTask
import compiled.composed

/**
 * Label of the download menu's pause entry (kind 9, the only one built): resume for a paused task, pause
 * otherwise, in the menu's label style.
 */
class PauseToggleLambda(private val kind: Int, private val task: DownloadTask, private val colors: ThemeColors) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        Text(Strings.localize(if (task.paused) "继续" else "暂停"), color = colors.primary, fontSize = 14.sp)
    }
}
