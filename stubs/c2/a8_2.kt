// Stand-in for R8's name c2.a8_2: material3 SegmentedButtonKt, used in compiled form (a = SegmentedButton of a
// single-choice row; R8 dropped one of the defaulted parameters), handing on to the real one; a defaulted or null
// parameter takes the real default (default bit 3 = modifier).
package c2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compiled.composed

object a8_2 {
    /** The four nullable values after `enabled` are the defaulted ones R8 kept of colors, border, contentPadding,
     *  interactionSource and icon; each is taken by its type when given. */
    @JvmStatic fun a(
        scope: SingleChoiceSegmentedButtonRowScope, selected: Boolean, onClick: () -> Unit, shape: Shape, modifier: Modifier?,
        enabled: Boolean, p6: Any?, p7: Any?, p8: Any?, p9: Any?, label: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        val given = listOf(p6, p7, p8, p9)
        @Suppress("UNCHECKED_CAST") val labelContent = label as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST") val iconContent: @Composable () -> Unit =
            given.firstOrNull { it is Function2<*, *, *> }?.let { it as @Composable () -> Unit } ?: { SegmentedButtonDefaults.Icon(selected) }
        val m = if (defaults and 8 == 0) modifier ?: Modifier else Modifier
        val c = given.firstOrNull { it is SegmentedButtonColors } as SegmentedButtonColors? ?: SegmentedButtonDefaults.colors()
        val border = given.firstOrNull { it is BorderStroke } as BorderStroke?
        val padding = given.firstOrNull { it is PaddingValues } as PaddingValues? ?: SegmentedButtonDefaults.ContentPadding
        val source = given.firstOrNull { it is MutableInteractionSource } as MutableInteractionSource?
        with(scope) {
            if (border != null) {
                SegmentedButton(selected, onClick, shape, m, enabled, c, border, padding, source, iconContent, labelContent)
            } else {
                SegmentedButton(selected, onClick, shape, m, enabled, c, contentPadding = padding, interactionSource = source, icon = iconContent, label = labelContent)
            }
        }
    }
}
