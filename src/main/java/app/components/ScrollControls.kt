package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui3.ScrollToTopButton

/** Controls over a scrolled list (RepoListScreen's repository page). */
object ScrollControls {
    /**
     * The back-to-top button ([app.ui3.ScrollToTopButton]) at the bottom end of the box ([scope]) once [listState] has
     * left its first item; [modifier] (none: null) goes on the button's place.
     */
    @JvmStatic
    fun ScrollToTopButton(scope: BoxScope, listState: LazyListState, modifier: Modifier?, composer: Composer, changed: Int) =
        compiled.composed(composer, changed) {
            if (listState.firstVisibleItemIndex > 0) {
                val coroutines = rememberCoroutineScope()
                with(scope) {
                    androidx.compose.foundation.layout.Box((modifier ?: Modifier).align(Alignment.BottomEnd).padding(16.dp)) {
                        ScrollToTopButton(LocalAppColors.current, coroutines, listState)
                    }
                }
            }
        }
}
