package app.ui4

import androidx.compose.runtime.Composable

/** Shows [body] as the content of a FilterCard (kind 0) or of a lazy list item (any other kind). */
class SlotContent(val body: @Composable () -> Unit, val kind: Int) {

    @Composable
    fun content(scope: Any) {
        // Both branches run body the same way, so kind never changes what is drawn.
        when (kind) {
            0 -> body()
            else -> body()
        }
    }

}
