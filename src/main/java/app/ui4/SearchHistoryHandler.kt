/*
 * Keeps search UI state in step when filters change or a saved history entry is picked. Both
 * handlers first call l_2.a on the drawer state and then write into the MutableState holders given
 * to the constructor. A filter change reruns the search with the current type index and the latest
 * query. Picking an entry restores the type, text and conditions, then records the entry in
 * History again.
 */
package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import c3.l_2
import c3.statics.l_2
import app.ui4.saveSearch as runSearch
import com.pelbevex.data.History
import com.pelbevex.data.SearchFilterCodec
import com.pelbevex.data.SearchFilters
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.SearchType.INSTANCE as SearchType

/** 搜索条件变更与历史记录选择的状态处理。 */
internal class SearchHistoryHandler(
    private val drawerState: l_2,
    private val searchFilters: MutableState<Any?>,
    private val searchNavigator: MutableIntState,
    private val searchConditions: MutableState<Any?>,
    private val latestQuery: MutableState<String>,
) {
    fun onFiltersChanged(value: SearchFilters) {
        searchFilters.value = value
        searchConditions.value = false
        l_2.a(drawerState)
        runSearch(searchNavigator.intValue, latestQuery.value, value)
    }

    /** 复用已存条件：
     * 有已存筛选条件时恢复关键词与条件，
     * 否则恢复查询并清空条件。*/
    fun onEntrySelected(value: SearchHistoryEntry) {
        l_2.a(drawerState)
        // Clamps a stored type into the index range of SearchType.labels; with three labels, 7
        // becomes 2 and -1 becomes 0.
        searchNavigator.intValue = value.type.coerceIn(0, SearchType.labels.lastIndex)
        val saved = SearchFilterCodec.decode(value.filters)
        if (saved != null) {
            searchFilters.value = value.keyword
            searchConditions.value = saved
            latestQuery.value = value.keyword
        } else {
            searchFilters.value = value.query
            searchConditions.value = (searchConditions.value as SearchFilters).cleared(searchNavigator.intValue)
            latestQuery.value = value.query
        }
        History.search(
            value.query,
            searchNavigator.intValue,
            value.keyword,
            value.filters,
        )
    }
}
