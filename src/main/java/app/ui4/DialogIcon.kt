package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import i18n.Strings

/** Body of the mark-all-read dialog. [kind] tells merged call sites apart. */
class DialogIcon(private val colors: ThemeColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        Text(Strings.text("已加载的未读通知将全部标为已读。"), color = colors.body, fontSize = 14.sp)
    }
}
