// Stand-in for the invented name app.ui.TextFieldLayout: material3's RadioButton in compiled form (show), with its
// colours given as the app's copy of RadioButtonColors (app.ui.ColorSet), handing on to the real one.
package app.ui

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object TextFieldLayout {
    /** RadioButton(selected, onClick, modifier, enabled, colors); ColorSet's four colours in RadioButtonColors' order. */
    @JvmStatic fun show(
        selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier, enabled: Boolean, colors: ColorSet,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        RadioButton(
            selected, onClick, modifier, enabled,
            RadioButtonColors(
                Color(colors.first.toULong()), Color(colors.second.toULong()),
                Color(colors.third.toULong()), Color(colors.fourth.toULong()),
            ),
        )
    }
}
