package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Height from the top of the visible item whose key is [key] down to the viewport's end, less the end padding
 * (as CallbackAction2 kind 0 measures it); 0 when that item isn't visible. Read as state, so it follows scrolling.
 */
@Composable
fun remainingHeight(state: LazyListState, key: Any): Dp {
    val pixels = remember(state, key) {
        derivedStateOf {
            val layoutInfo = state.layoutInfo
            val target = layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }
            target?.let { (layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding - it.offset).coerceAtLeast(0) } ?: 0
        }
    }
    return with(LocalDensity.current) { pixels.value.toDp() }
}
