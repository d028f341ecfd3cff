/*
 * Adds one lazy-list item per element of list, with no keys and ListIndexAccess as the
 * content-type function. Each item builds a LongLineListItem from the shared arguments and renders
 * it with that item's index.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import app.theme.ThemeColors
import rc.HighlightRanges

class LazyListContent(
    private val list: List<*>,
    private val state: HighlightRanges?,
    private val colors: ThemeColors,
    private val spacing: Float,
    private val onClick: (Any?) -> Unit,
    private val selectable: Boolean,
    private val modifier: androidx.compose.runtime.MutableState<*>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(list.size, null, ListIndexAccess(list, 0)) { index ->
            LongLineListItem(list, state, colors, spacing, onClick, selectable, modifier).invoke(this, index, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
