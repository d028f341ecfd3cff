// Stand-in for the invented name foundation.Modifiers: foundation Modifier.background(color, shape),
// Modifier.clickable(enabled, onClickLabel, role, onClick) (with its default mask) and Modifier.border(width, color,
// shape), each handing on to the real one.
package foundation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

object Modifiers {
    private fun color(v: Any?) = if (v is Color) v else Color((v as Number).toLong().toULong())

    @JvmStatic fun background(m: Modifier, color: Any?, shape: Shape): Modifier = m.background(color(color), shape)

    /** A set bit of [mask] (1 enabled, 2 onClickLabel, 4 role) means: the real default for that parameter. */
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        m.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = onClick,
        )

    @JvmStatic fun border(m: Modifier, width: Number, color: Any?, shape: Shape): Modifier = m.border(width.toFloat().dp, color(color), shape)
}
