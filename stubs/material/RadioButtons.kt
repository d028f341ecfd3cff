// Stand-in for the invented name material.RadioButtons: material3 RadioButton in compiled form (radioButton),
// handing on to the real one. R8 dropped interactionSource (always defaulted) and the default mask.
package material

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compiled.composed

object RadioButtons {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun radioButton(
        selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?,
        composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        RadioButton(
            selected = selected,
            onClick = onClick as (() -> Unit)?,
            modifier = modifier ?: Modifier,
            enabled = enabled,
            colors = colors ?: RadioButtonDefaults.colors(),
        )
    }
}
