/*
 * Adds one lazy-list item per entry of `list`, then a single item keyed "list-footer". Keys and
 * content types both come from `list` itself. Every entry is drawn by one StarListRepoContent
 * built from all the builder's fields, and the footer is drawn from showHeader, viewModel and
 * headerState.
 */
package app.ui4

import k1.c
import app.components.IndexedLookups
import app.components.KeyFunctions
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import g2.*

class StarListLazyColumnBuilder(
    val list: ArrayList<*>,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val scope: xc.y_2,
    val listState: g2.d1_2,
    val query: String,
    val selectionState: androidx.compose.runtime.MutableState<*>,
    val starList: GitHubStarList,
    val viewModel: PagingState,
    val headerState: androidx.compose.runtime.MutableState<*>,
    val account: StarListAccount?,
    val loadingState: androidx.compose.runtime.MutableState<*>,
    val errorState: androidx.compose.runtime.MutableState<*>
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val lazyScope = o as androidx.compose.foundation.lazy.LazyListScope
        val keys = KeyFunctions(9)
        val size = list.size
        val keyFactory = c2.a3_2(11, keys, list)
        val contentTypes = IndexedLookups(1, list)
        // One content object serves every index. It receives the full list, so each call must look
        // up its own entry.
        val itemContent = StarListRepoContent(
            list, showHeader, showFooter, scope, listState, query, selectionState, starList, viewModel,
            headerState, account, loadingState, errorState
        )
        lazyScope.c(size, keyFactory, contentTypes, r2.d_2(802480018, itemContent, true))
        val footer = c2.y2_2(showHeader, viewModel, headerState, 2)
        // The footer is added whatever the list size. An empty list yields only this item.
        k1.g_2.b(lazyScope, "list-footer", r2.d_2(-1408133096, footer, true), 2)
        return Unit
    }
}
