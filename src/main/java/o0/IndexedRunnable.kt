package o0

import androidx.compose.runtime.MutableState

/** A posted call of the callback that [state] holds; kind 6: the image web view could not be created (its failure callback). */
class IndexedRunnable(private val kind: Int, private val state: MutableState<*>) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (state.value as () -> Unit).invoke()
    }
}
