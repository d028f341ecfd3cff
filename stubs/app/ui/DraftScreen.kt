// Stand-in for the invented name app.ui.DraftScreen: statics of androidx.compose.material3's CheckboxKt in compiled
// form, as their restart lambdas call them again with every value given (app/ui/DraftLambda kind 0,
// app/ui/DialogContentLambda case 0; nothing of the app builds either): content is TriStateCheckbox with its strokes
// (R8 dropped interactionSource, null), render is the private CheckboxImpl, handed on to the same TriStateCheckbox
// without a click action (which draws the box through CheckboxImpl, inside the checkbox's default padding).
package app.ui

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import compiled.composed

object DraftScreen {
    /** TriStateCheckbox(state, onClick, checkmarkStroke, outlineStroke, modifier, enabled, colors) */
    @JvmStatic
    fun content(
        state: ToggleableState, onClick: Function0<*>?, checkmarkStroke: Stroke, outlineStroke: Stroke, modifier: Modifier,
        enabled: Boolean, colors: CheckboxColors, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        TriStateCheckbox(state, onClick?.let { { it.invoke() } }, checkmarkStroke, outlineStroke, modifier, enabled, colors)
    }

    /** CheckboxImpl(enabled, value, modifier, colors, checkmarkStroke, outlineStroke) */
    @JvmStatic
    fun render(
        enabled: Boolean, value: ToggleableState, modifier: Modifier, colors: CheckboxColors, checkmarkStroke: Stroke,
        outlineStroke: Stroke, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        TriStateCheckbox(value, null, checkmarkStroke, outlineStroke, modifier, enabled, colors)
    }
}
