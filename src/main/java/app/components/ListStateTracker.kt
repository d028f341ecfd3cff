package app.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.nav.LocalNavController
import app.nav.observeStackDepth

/** Effects on a page's list state (RepoListScreen's repository page). */
object ListStateTracker {
    /** The tab the page is shown in selected again scrolls [listState] back to its first item. */
    @JvmStatic
    fun track(listState: LazyListState, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        observeStackDepth(LocalNavController.current.getCurrentTab()) { listState.animateScrollToItem(0) }
    }
}
