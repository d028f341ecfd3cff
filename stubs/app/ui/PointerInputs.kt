// Stand-in for the invented name app.ui.PointerInputs: Modifier.pointerInput(key1, block) of
// androidx.compose.ui.input.pointer, handing on to the real one.
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object PointerInputs {
    /** Modifier.pointerInput(key1, block) */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key1: Any?, block: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key1, block)
}
