package app.ui

import androidx.compose.foundation.lazy.LazyListState
import app.nav.AnyTaskRunner as Loader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The list's floating button: scrolls the list back to its first item in [scope] and loads it again. */
class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val loader: Loader,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { listState.animateScrollToItem(0) }
        loader.refresh(true)
    }
}
