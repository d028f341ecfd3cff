/*
 * Lets a list register its scroll state with an enclosing ScrollStateHolder through a composition
 * local, and shows a fading scroll-to-top button for the holder's current list. StateContent
 * attaches the state when it enters the composition and detaches it when it leaves.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.LocalAppColors as LocalThemeColors

/**
 * Defaults to null, so StateContent does nothing when no holder is provided above it.
 */
val LocalStateHolder = staticCompositionLocalOf<ScrollStateHolder?> { null }

/** Hands [state] to the nearest [ScrollStateHolder] while this is in the composition. */
@Composable
fun StateContent(state: LazyListState) {
    val holder = LocalStateHolder.current ?: return
    // Keyed on both holder and state, so changing either one detaches the old pair before
    // attaching the new one.
    DisposableEffect(holder, state) {
        holder.attach(state)
        onDispose { holder.detach(state) }
    }
}

/** Fades the overlay for the holder's current list in and out. */
@Composable
fun StateSwitch(target: ScrollStateHolder) {
    val colors = LocalThemeColors.current
    // Assumes the holder's state currently holds a LazyListState; any other value fails the cast.
    val state = target.state.value as LazyListState
    val scope = rememberCoroutineScope()
    // Derived state recomposes only when the boolean flips, not on every scroll change. It becomes
    // true once the first item has scrolled out of view.
    val visible = remember(state) { derivedStateOf { state.firstVisibleItemIndex > 0 } }
    AnimatedVisibility(visible = visible.value, enter = fadeIn(), exit = fadeOut()) {
        ScrollToTopButton(colors, scope, state)
    }
}
