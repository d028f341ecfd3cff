/*
 * Composes the empty-state view as a lazy list item, with a minimum height taken from
 * remainingHeight for the item keyed "__empty__".
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.IssueUiUtils.EmptyStateView as MenuItem

/** Content of the list's "__empty__" item. */
class LazyItemContent(val index: String, private val key: Int, private val state: LazyListState, private val label: String, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The row scope is unused. The minimum height is recomputed whenever this item recomposes.
        MenuItem(index, key, Modifier.fillMaxWidth().heightIn(min = remainingHeight(state, "__empty__")), label, onClick)
    }
}
