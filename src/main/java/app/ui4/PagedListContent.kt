/*
 * Wraps the enabled flag, colors, items, page size and click callback in a PagedListItems, then
 * hands it, wrapped by r2.d_2, to k1.g_2.b with the scope.
 */
package app.ui4

import app.theme.ThemeColors

/** Adds the paged list body as a single lazy list item. */
class PagedListContent(
    @JvmField val enabled: Boolean,
    @JvmField val colors: ThemeColors,
    @JvmField val items: List<Any?>,
    @JvmField val pageSize: Int,
    @JvmField val onItemClick: (Any?) -> Unit
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val content = PagedListItems(enabled, colors, items, pageSize, onItemClick)
        k1.g_2.b(scope, null, r2.d_2(911623078, content, true), 3)
    }
}
