package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors

/**
 * Button labels in the theme's primary colour, [kind] picks which: kind 14 the file sheet's button that
 * copies the file name, kind 1 the one that copies its link (the two CopyActionLambda actions).
 */
class ThemedLabel(private val colors: ThemeColors, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        val label = when (kind) {
            14 -> Strings.text("复制文件名")
            else -> Strings.text("复制链接")
        }
        Text(label, color = colors.primaryColor, fontSize = 14.sp)
    }
}
