/*
 * Adds one list item showing the comparison with the item count and selected index, and writes
 * each new selection back into selected.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import com.pelbevex.data.Comparison

fun LazyListScope.accountListItem(
    comparison: Comparison,
    items: List<*>,
    selected: MutableIntState,
) {
    item {
        ProfileComposables.showComparison(comparison, items.size, selected.intValue, { selected.intValue = it })
    }
}
