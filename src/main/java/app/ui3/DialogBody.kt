package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import compiled.composed
import app.i18n.Strings
import app.theme.ThemeColors

/**
 * Body of a confirmation dialog, [kind] telling merged call sites apart: 24, the upload screen's
 * "清空已选文件？" dialog, saying that only the picked list is cleared.
 */
class DialogBody(private val colors: ThemeColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        when (kind) {
            24 -> Text(Strings.localize("已选的文件会从列表中移除，仓库里的文件不受影响。"), color = colors.textSecondary, fontSize = 14.sp)
        }
    }
}
