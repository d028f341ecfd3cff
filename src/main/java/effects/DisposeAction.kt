package effects

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.ui3.ScrollStateHolder
import holders.RestoredStateHolder

/**
 * The dispose step of the effects app.ui2.ActionLambda starts, chosen by kind: 6 drops the key [second]
 * from the saveable state holder [first] (a library case the app never runs); 7 cancels the press
 * still held in [first] on the interaction source [second]; 11 clears the list state [second] out of
 * the holder [first].
 */
class DisposeAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            6 -> (first as RestoredStateHolder).activeKeys.remove(second)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val pressed = first as MutableState<Any?>
                val source = second as MutableInteractionSource
                // A press still held when the source goes away is cancelled, so its listeners
                // never see a press without an end.
                val press = pressed.value as PressInteraction.Press?
                if (press != null) {
                    source.tryEmit(PressInteraction.Cancel(press))
                    pressed.value = null
                }
            }
            11 -> {
                val holder = first as ScrollStateHolder
                holder.state.value = null
            }
        }
    }
}
