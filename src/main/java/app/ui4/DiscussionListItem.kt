/*
 * Builds the filter header above a discussion list. A padded column holds a row with the category
 * selector and the new-discussion button, then a category load-more row, the search field, a
 * loaded/total summary, a read-only notice when writing is not allowed, the answer-status filter
 * and the refresh button. State comes in through the constructor properties: categorySheetExpanded
 * holds the categories, categoryMenuExpanded the loaded discussions, canComment the selected
 * category id, autoLoadMoreRequested the query and discussions the filter index. Each callback is
 * rebuilt only when the state objects it captures change.
 */
package app.ui4

import com.pelbevex.data.DiscussionRepository
import g2.*
import u4.U
import u4.R
import u4.a
import x2.d
import xb.h

/** 讨论列表顶部的筛选区：分类、新讨论、搜索、计数、只读提示、解答状态与刷新。 */
class DiscussionListItem(
    val discussions: g2.c1_2,
    val categoryMenuExpanded: DiscussionPaginator,
    val scrollState: sb.i,
    val categorySheetExpanded: DiscussionPaginator,
    val autoLoadMoreRequested: androidx.compose.runtime.MutableState<String>,
    val isLoading: xb.a_2,
    val canBrowse: Boolean,
    val canManage: DiscussionRepository,
    val canComment: androidx.compose.runtime.MutableState<String?>,
    val isDataLoading: androidx.compose.runtime.MutableState<Boolean>,
) : Function3<k1.b_2, g2.i0_2, Int, Unit> {
    override fun invoke(scope: k1.b_2, composer: g2.i0_2, changed: Int) {
        val shouldCompose = (changed and 0x11) != 16
        val forceBit = changed and 1
        val applier = composer.a_3
        // When composer.R returns false, only composer.U() in the else branch runs and none of the
        // header is emitted.
        if (composer.R(forceBit, shouldCompose)) {
            val padding = 12f
            val base = x2.n_2.a
            val padded = i1.d_2.y(base, padding)
            val gap = 8f
            val columnPolicy = i1.u_2.a(i1.j_2.g(gap), x2.b_2.d0, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = x2.a_2.c(composer, padded)
            val nodeFactory = x3.g_2.b
            // The row below runs the same steps with its own policy, locals, hash and modifier,
            // using the same setter values: policy, locals, hash, then modifier.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setPolicy = x3.g_2.f
            g2.s_2.K(composer, columnPolicy, setPolicy)
            val setLocals = x3.g_2.e
            g2.s_2.K(composer, columnLocals, setLocals)
            val setHash = x3.g_2.g
            g2.s_2.K(composer, columnHash, setHash)
            val onHash = x3.g_2.h
            g2.s_2.G(composer, onHash)
            val setModifier = x3.g_2.d
            g2.s_2.K(composer, columnModifier, setModifier)

            val rowModifier = i1.c2_2.c(base, 1.0f)
            val rowAlignment = x2.b_2.b0
            val rowPolicy = i1.x1_2.a(i1.j_2.a, rowAlignment, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowNodeModifier = x2.a_2.c(composer, rowModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            g2.s_2.K(composer, rowPolicy, setPolicy)
            g2.s_2.K(composer, rowLocals, setLocals)
            j6.e0_2.u(rowHash, composer, setHash, composer, onHash)
            g2.s_2.K(composer, rowNodeModifier, setModifier)

            val categories = categorySheetExpanded
            @Suppress("UNCHECKED_CAST")
            val loadedCategories = categories.items as List<com.pelbevex.data.DiscussionCategory>
            val selectedId = canComment
            // A null selected id, or one that matches no loaded category, shows the "全部分类" (all
            // categories) label. For example, an id from a page not loaded yet shows "全部分类".
            val category = loadedCategories.firstOrNull { it.id == selectedId.value }
            val name = category?.name ?: oc.a_2.X("全部分类")
            val allOption = a.a_2.N(oc.a_2.X("全部分类"))
            // The options list starts with the all-categories entry, followed by the loaded
            // category names in their loaded order.
            val options = ac.o_2.I0(allOption, loadedCategories.map { it.name })
            val selectChanged = composer.f(selectedId) or composer.h(categories)
            var onSelect = composer.O()
            val empty = g2.m_2.a
            // A new select lambda is built only when canComment or categorySheetExpanded changed,
            // or when composer.O() returned the g2.m_2.a object. Otherwise the lambda from
            // composer.O() is reused.
            if (selectChanged || onSelect === empty) {
                onSelect = e1.c3_2(26, categories, selectedId)
                composer.m0(onSelect)
            }
            if (!(1.0f > 0.0f)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            vb.d2_2.b(name, options, onSelect as (Any?) -> Unit, i1.f1_2(1.0f, true), false, false, composer, 0, 48)
            i1.d_2.h(composer, i1.c2_2.p(base, gap))

            val newLabel = oc.a_2.X("新讨论")
            val canWrite = canBrowse
            // Both conditions must hold. With canBrowse true but no categories loaded yet, the
            // button stays disabled.
            val newEnabled = canWrite && categories.items.isNotEmpty()
            val composeState = isDataLoading
            val composeChanged = composer.f(composeState)
            var onNew = composer.O()
            if (composeChanged || onNew === empty) {
                onNew = StateActions(composeState, 13)
                composer.m0(onNew)
            }
            vb.l1_2.e(newLabel, null, false, false, newEnabled, null, null, null, onNew as () -> Unit, composer, 0, 238)
            composer.p(true)

            // Categories are paged separately from discussions, so this row loads more of
            // categorySheetExpanded, not the discussion list.
            PagingControls.LoadMoreRow(categories, oc.a_2.X("加载更多分类"), oc.a_2.X("分类"), null, composer, 0, 8)

            val queryState = autoLoadMoreRequested
            val query = queryState.value
            val queryChanged = composer.f(queryState)
            var onQueryChange = composer.O()
            if (queryChanged || onQueryChange === empty) {
                onQueryChange = StateUpdaters(queryState, 9)
                composer.m0(onQueryChange)
            }
            vb.n1_2.k(
                query, onQueryChange as (Any?) -> Unit, oc.a_2.X("搜索已加载讨论"), null, null, null,
                null, composer, 0, 120,
            )

            val loaded = categoryMenuExpanded
            // {0} receives the count of loaded discussions and {1} receives loaded.total.g(). For
            // example, 20 loaded out of 57 reads "… · 已加载 20/57".
            val counts = arrayOf<Any?>(loaded.items.size, loaded.total.g())
            val summary = oc.a_2.Z("搜索标题、作者、分类和编号 · 已加载 {0}/{1}", counts)
            val colors = isLoading
            c2.ua_2.b(
                summary, null, colors.h, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 24576, 0, 262122,
            )
            // The notice appears only when canBrowse is false. An archived repository shows the
            // archive text; otherwise the notice says the account can only read. Each branch opens
            // a group with its own b0 key.
            if (!canWrite) {
                composer.b0(-1280776304)
                c2.ua_2.b(
                    oc.a_2.X(if (canManage.archived) "仓库已归档，仅可阅读" else "当前账号仅可阅读讨论"),
                    null, colors.h, u4.a_2.e(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122,
                )
            } else {
                composer.b0(-1049263658)
            }
            composer.p(false)
            composer.p(true)

            // The filter index follows this order: 0 is all, 1 is unanswered, 2 is answered.
            val filters = a.a_2.O(arrayOf(oc.a_2.X("全部"), oc.a_2.X("未解答"), oc.a_2.X("已解答")))
            val filterState = discussions
            // discussions must be a g2.k1_2 at runtime, or this cast throws ClassCastException.
            val filterIndex = (filterState as g2.k1_2).g()
            val filterChanged = composer.f(filterState)
            var onFilter = composer.O()
            if (filterChanged || onFilter === empty) {
                onFilter = c2.u5_2(filterState, 8)
                composer.m0(onFilter)
            }
            vb.d2_2.a(filters, filterIndex, null, false, onFilter as (Any?) -> Unit, composer, 0, 12)

            val refreshLabel = oc.a_2.X("刷新")
            val refreshModifier = i1.d_2.A(base, padding, 0.0f, 2)
            // Refresh is disabled while the loaded discussion list reports loading, so a second
            // refresh cannot start during a load.
            val refreshEnabled = !loaded.loading
            val holder = scrollState
            // Using or instead of || means all three composer.h checks run on every pass, even
            // after one of them has reported a change.
            val refreshChanged = composer.h(holder) or composer.h(categories) or composer.h(loaded)
            var onRefresh = composer.O()
            if (refreshChanged || onRefresh === empty) {
                // The refresh lambda captures the scroll holder, the category paginator and the
                // discussion paginator, so it is rebuilt whenever any of them changes.
                onRefresh = c2.h5(holder, categories, loaded, 21)
                composer.m0(onRefresh)
            }
            vb.l1_2.e(
                refreshLabel, refreshModifier, false, false, refreshEnabled, null, null, null,
                onRefresh as () -> Unit, composer, 48, 236,
            )
            vb.l1_2.f(6, 0, composer, i1.d_2.C(base, 0.0f, gap, 0.0f, 0.0f, 13))
        } else {
            composer.U()
        }
    }
}
