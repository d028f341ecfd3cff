package app.ui4

import androidx.compose.runtime.MutableState

/** Closes a dialog by clearing the state that shows it: kind 12 sets false, the others null. */
class DismissLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 12) (state as MutableState<Boolean>).value = false else (state as MutableState<Any?>).value = null
    }
}
