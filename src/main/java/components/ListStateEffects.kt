package components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.nav.Tab
import app.nav.observeStackDepth

/** Effects on a page's list state (StarListContent2's profile list). */
object ListStateEffects {
    /** The Me tab selected again while it shows the page scrolls [listState] back to its first item. */
    @JvmStatic
    fun observe(listState: LazyListState?, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        if (listState != null) observeStackDepth(Tab.Me) { listState.animateScrollToItem(0) }
    }
}
