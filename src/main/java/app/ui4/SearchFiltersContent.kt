/*
 * Body of the search screen, called with p1, a composer p2 and a change mask p3. It emits, in
 * order, a search bar, a type tab row, an optional active-filter chip row, a separator and a
 * content area. Every event callback is kept across passes and rebuilt only when a check over the
 * values it captures is true. The content shown depends on compact and on the tab index read from
 * selectedTab.
 */
package app.ui4

import com.pelbevex.data.SearchFilters
import app.ui.IntStateUpdater as IntStateSetter
import app.ui3.StatePairAction
import compiled.composed
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils.SeparatorLine
import g2.*
import x2.d

/** Search filters Screen 参数.  */
class SearchFiltersContent(
  val queryState: androidx.compose.runtime.MutableState<String>,
  val searchState: androidx.compose.runtime.MutableState<*>,
  val navigator: c3.l_2,
  val dataSource: sb.m_2,
  val selectedTab: g2.c1_2,
  val filtersState: androidx.compose.runtime.MutableState<SearchFilters>,
  val chipsState: androidx.compose.runtime.MutableState<*>,
  val compact: Boolean,
  val title: String,
  val backStack: k1.w_2,
  val sortIndex: g2.c1_2,
  val viewMode: g2.c1_2,
) : Function3<i1.o1_2, g2.i0_2, Int, Unit> {
  override fun invoke(p1: i1.o1_2, p2: g2.i0_2, p3: Int) {
    val composer = p2
    var changed = p3
    // Bits 0x6 record p1's state; when both are clear they are filled from f(p1), 0x4 if true and
    // 0x2 if false, so p3 = 0 with f(p1) true yields changed = 4.
    if ((changed and 0x6) == 0) {
      changed = changed or (if (composer.f(p1)) 0x4 else 0x2)
    }
    // The second argument is false only when the bits under 0x13 equal 0x12. With changed = 4 the
    // result is 4, so the body runs; changed = 0x12 goes to the else branch, which calls U.
    if (composer.R(changed and 0x1, (changed and 0x13) != 0x12)) {
      // 外层布局节点: 按 padding 缩进并铺满
      val layoutSize = i1.d_2.I(i1.d_2.o(i1.d_2.x(x2.n_2.a, p1), p1), i1.d_2.f).d(i1.c2_2.c)
      val measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0)
      val hashCode = composer.T.hashCode()
      val localMap = composer.l()
      val layoutSizeKey = x2.a_2.c(composer, layoutSize)
      val factory = x3.g_2.b
      // f0 here and p(true) at the end of this branch bracket everything below; S selects
      // k(factory) or p0 before the five s_2 calls that follow.
      composer.f0()
      if (composer.S) {
        composer.k(factory)
      } else {
        composer.p0()
      }
      g2.s_2.K(composer, measurePolicy, x3.g_2.f)
      g2.s_2.K(composer, localMap, x3.g_2.e)
      g2.s_2.K(composer, hashCode, x3.g_2.g)
      g2.s_2.G(composer, x3.g_2.h)
      g2.s_2.K(composer, layoutSizeKey, x3.g_2.d)
      // ---------------------------------------------------------------
      // 1. 搜索栏（带 filter badge + 清除按钮）
      // ---------------------------------------------------------------
      val query = queryState.value
      val filterTab = selectedTab as g2.k1_2
      val currentIndex = filterTab.g()
      val filterCount = filtersState.value.activeCount(filterTab.g())
      val empty = g2.m_2.a
      val queryChanged = composer.f(queryState)
      var onChange = composer.O()
      // Every callback below is handled the same way: O returns the stored value, and a new
      // callback is built and given to m0 only when the check is true or the stored value is the
      // sentinel empty.
      if (queryChanged || onChange === empty) {
        onChange = StateCallback(queryState as androidx.compose.runtime.MutableState<Any?>, 13)
        composer.m0(onChange)
      }
      val clearChanged = composer.f(queryState) or composer.f(searchState)
      var onClear = composer.O()
      if (clearChanged || onClear === empty) {
        onClear = StatePairAction(queryState, searchState, 2)
        composer.m0(onClear)
      }
      // onSearch captures six values, so its check ORs six calls: h for navigator and dataSource,
      // and f for the four states.
      val searchChanged = composer.f(queryState) or composer.h(navigator) or composer.f(searchState) or
        composer.h(dataSource) or composer.f(selectedTab) or composer.f(filtersState)
      var onSearch = composer.O()
      if (searchChanged || onSearch === empty) {
        onSearch = app.screen.ActionTask(navigator, dataSource, queryState, searchState, selectedTab, filtersState, 8)
        composer.m0(onSearch)
      }
      val filterPanelChanged = composer.f(chipsState)
      var onFilterChange = composer.O()
      if (filterPanelChanged || onFilterChange === empty) {
        onFilterChange = StateAction(chipsState, 15)
        composer.m0(onFilterChange)
      }
      composed(composer, 0) {
        showSearchBar(
          query, currentIndex, filterCount,
          onChange as (String) -> Unit, onClear as () -> Unit,
          onSearch as () -> Unit, onFilterChange as () -> Unit,
        )
      }
      // ---------------------------------------------------------------
      // 2. 类型切换 Tabs
      // ---------------------------------------------------------------
      val selectedIndex = filterTab.g()
      val tabChanged = composer.f(selectedTab)
      var onTabChange = composer.O()
      if (tabChanged || onTabChange === empty) {
        // Each IntStateSetter pairs a state with its own number: 22 for selectedTab here, 23 for
        // sortIndex and 21 for viewMode further down.
        onTabChange = IntStateSetter(selectedTab, 22)
        composer.m0(onTabChange)
      }
      composed(composer, 0) { showSortTabs(selectedIndex, onTabChange as (Int) -> Unit) }

      // ---------------------------------------------------------------
      // 3. Active Filter Chips
      // ---------------------------------------------------------------
      if (filtersState.value.hasActive(filterTab.g())) {
        composer.b0(804054662)
        val activeChips = filtersState.value.activeChips(filterTab.g())
        val chipChanged = composer.f(filtersState) or composer.f(selectedTab) or composer.f(searchState)
        var onChipClick = composer.O()
        if (chipChanged || onChipClick === empty) {
          onChipClick = ChipCallback(filtersState, selectedTab, searchState)
          composer.m0(onChipClick)
        }
        val chipsChanged = composer.f(filtersState) or composer.f(selectedTab)
        var onChipsAction = composer.O()
        if (chipsChanged || onChipsAction === empty) {
          onChipsAction = ChipsAction(filtersState, selectedTab, 1)
          composer.m0(onChipsAction)
        }
        AvatarImage(0, composer, activeChips, onChipsAction as () -> Unit, onChipClick as (Any?) -> Unit)
        composer.p(false)
      } else {
        composer.b0(804451555)
        composer.p(false)
      }

      SeparatorLine(0, 1, composer, null)
      // ---------------------------------------------------------------
      // 4. 内容区
      // ---------------------------------------------------------------
      if (!compact) {
        // On the non-compact path the search screen is shown with suggestion callbacks instead of
        // a result list; sortIndex, viewMode, title and backStack are not used here.
        composer.b0(995784511)
        val contentType = filterTab.g()
        val submitChanged = composer.h(navigator) or composer.f(selectedTab) or composer.f(queryState) or
          composer.f(filtersState) or composer.f(searchState)
        var onSuggestionClick = composer.O()
        if (submitChanged || onSuggestionClick === empty) {
          // The new callback is stored with m0 before it is assigned to onSuggestionClick. It
          // captures five values, and a change in any of them rebuilds it.
          val callback = SearchSubmitCallback(navigator, selectedTab, queryState, filtersState, searchState)
          composer.m0(callback)
          onSuggestionClick = callback
        }
        val historyChanged = composer.f(queryState)
        var onSuggestionSelect = composer.O()
        if (historyChanged || onSuggestionSelect === empty) {
          onSuggestionSelect = StateCallback(queryState as androidx.compose.runtime.MutableState<Any?>, 14)
          composer.m0(onSuggestionSelect)
        }
        composed(composer, 0) {
          showSearchScreen(
            contentType, onSuggestionClick as (Any?) -> Unit,
            onSuggestionSelect as (String) -> Unit,
          )
        }
        composer.p(false)
      } else {
        val contentType = filterTab.g()
        // The compact path routes by tab index: 0 shows repository results with a sort state, 1
        // shows users and 4 shows code, while every other index, such as 2 or 3, shows the issue
        // list.
        if (contentType == 0) {
          composer.b0(995814744)
          val sort = (sortIndex as g2.k1_2).g()
          val sortChanged = composer.f(sortIndex)
          var onSortChange = composer.O()
          if (sortChanged || onSortChange === empty) {
            onSortChange = IntStateSetter(sortIndex, 23)
            composer.m0(onSortChange)
          }
          composed(composer, 0) { showRepoResults(title, backStack, sort, onSortChange as (Int) -> Unit) }
          composer.p(false)
        } else if (filterTab.g() == 1) {
          composer.b0(995817948)
          composed(composer, 0) { showUserResults(title, backStack) }
          composer.p(false)
        } else if (filterTab.g() == 4) {
          composer.b0(995820284)
          composed(composer, 0) { showCodeResults(title, backStack) }
          composer.p(false)
        } else {
          composer.b0(995822066)
          // tab 3 与 tab 2 共用同一列表, 以标志区分
          val isTab3 = filterTab.g() == 3
          // isTab3 is false for tab 2 and true for tab 3; the mode value and its setter are
          // created only in this branch.
          val mode = (viewMode as g2.k1_2).g()
          val modeChanged = composer.f(viewMode)
          var onModeChange = composer.O()
          if (modeChanged || onModeChange === empty) {
            onModeChange = IntStateSetter(viewMode, 21)
            composer.m0(onModeChange)
          }
          composed(composer, 0) { showIssueResults(title, isTab3, backStack, mode, onModeChange as (Int) -> Unit) }
          composer.p(false)
        }
      }
      composer.p(true)
    } else {
      // On this pass U runs instead of the whole body.
      composer.U()
    }
  }
}
