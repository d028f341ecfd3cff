// Stand-in for the invented name app.ui.PressGestureHandler: the private pointerInput block of
// androidx.compose.foundation's Modifier.tapPressTextFieldModifier, which emits press interactions and calls the
// latest onTap. The library detects through its internal detectTapAndPress; this plain stand-in uses the public
// detectTapGestures. It serves only library case 2 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PressGestureHandler(
    private val scope: CoroutineScope,
    private val pressed: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource?,
    private val onTap: State<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { offset ->
                scope.launch {
                    (pressed.value as PressInteraction.Press?)?.let { old ->
                        interactionSource?.emit(PressInteraction.Cancel(old))
                        pressed.value = null
                    }
                    val interaction = PressInteraction.Press(offset)
                    interactionSource?.emit(interaction)
                    pressed.value = interaction
                }
                val success = tryAwaitRelease()
                scope.launch {
                    (pressed.value as PressInteraction.Press?)?.let { old ->
                        interactionSource?.emit(
                            if (success) PressInteraction.Release(old) else PressInteraction.Cancel(old)
                        )
                        pressed.value = null
                    }
                }
            },
            onTap = { (onTap.value as PressCallbacks).invoke(it) },
        )
    }
}
