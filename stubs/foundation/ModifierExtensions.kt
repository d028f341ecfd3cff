// Stand-in for the invented name foundation.ModifierExtensions: foundation Modifier.clickable(enabled, onClickLabel,
// role, onClick) (with its default mask) and Modifier.background(color, shape), handing on to the real ones (through
// foundation.Modifiers, which takes the same arguments).
package foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object ModifierExtensions {
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        Modifiers.clickable(m, enabled, onClickLabel, role, onClick, mask)

    @JvmStatic fun background(m: Modifier, color: Any?, shape: Shape): Modifier = Modifiers.background(m, color, shape)
}
