/*
 * Renders an outlined input field themed from a ThemeColors value; the class is a three-argument
 * function taking the modifier, the Composer and the changed flags. The label and trailing-icon
 * slots are optional composables chosen from the constructor values, and all field colours are
 * taken from the theme before the single call to InputFields.outlined.
 */
package app.ui3

import app.theme.ThemeColors
import app.ui.FieldDefaults
import app.ui.InputFields
import app.ui.ShapeKey
import app.ui.ShapeTokens
import androidx.compose.runtime.Composer
import compiled.composed

class ActionButton(
    private val compact: Boolean,
    private val iconUrl: String?,
    private val colors: ThemeColors,
    private val text: String,
    private val onClick: (Any?) -> Unit,
    private val enabled: Boolean,
    private val trailing: (Any?, Any?) -> Unit,
    private val shape: Any?,
    private val icon: Any?,
    private val iconTint: Any?,
    private val selected: Boolean,
    private val maxLines: Int,
    private val hint: String,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(m: Any?, composer: Any?, changed: Any?) = composed(composer as Composer, changed as Int) {
        // The compact variant shows no label slot.
        val composableSlot = if (compact) null else ComposableSlot(hint, 5)
        // The icon slot is built only when an icon URL is given; a null URL leaves the field with
        // no icon slot.
        val composableSlot2 = if (iconUrl == null) null else TextComposable2(iconUrl, colors, 1)
        val hFocusableState = ShapeTokens.shapeOf(ShapeKey.FIELD)
        val color = colors.content
        val color2 = colors.outline
        // The content colour fills three colour positions and the outline colour one, so changing
        // the theme's content colour recolours all three.
        val qa = FieldDefaults.colors(colors.background, colors.surface, color, color, color2, color, colors.muted)
        // Arguments are positional, so their order must match InputFields.outlined exactly.
        InputFields.outlined(text, onClick, m, enabled, false, null, composableSlot, composableSlot2, null, trailing, false, shape, icon, iconTint, selected, 0, maxLines, hFocusableState, qa)
    }
}
