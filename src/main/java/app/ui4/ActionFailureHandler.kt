package app.ui4

import androidx.compose.runtime.MutableState

/**
 * Shows a failed repository action's message in the screen's error state instead of a toast,
 * after clearing the busy flag and the stale result. Kind 1 is the one the screens use.
 */
class ActionFailureHandler(
    val busy: MutableState<Boolean>,
    val result: MutableState<Any?>,
    val error: MutableState<String?>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        busy.value = false
        result.value = null
        error.value = message
    }
}
