package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A click that flips the Boolean held in [state] (the release screen's tag list, shown or hidden by its tag
 * button); [kind] tells the merged call sites apart.
 */
class StateToggleLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val flag = state as MutableState<Boolean>
        flag.value = !flag.value
    }
}
