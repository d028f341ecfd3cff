/*
 * Routes a callback value into the screen state by kind: kind 0 sets the text content, and any
 * other kind sets the draft item state.
 */
package app.ui4

import app.state.ItemState

class SearchCallbacks(
    private val screenState: ScreenState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val i = value as String
                screenState.content = i
            }

            else -> {
                screenState.draftState.value = value as ItemState
            }
        }
    }
}
