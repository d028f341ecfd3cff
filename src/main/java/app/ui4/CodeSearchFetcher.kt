package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.nav.PagerPage
import com.pelbevex.data.CodeReading

/** 代码搜索分页抓取器：记录总数与 incomplete 标记。 */
internal class CodeSearchFetcher(
    private val query: String,
    private val totalCountState: MutableIntState,
    private val incompleteState: MutableState<Boolean>
) : suspend (Int) -> PagerPage<Any> {
    /** The merged-lambda form its caller builds (the completion and the kind, 0, are unused). */
    constructor(query: String, totalCountState: MutableIntState, incompleteState: MutableState<Boolean>, completion: Any?, kind: Int) :
        this(query, totalCountState, incompleteState)

    /** One page of hits for the paged list; whether more follow is left to the page size. */
    override suspend fun invoke(page: Int): PagerPage<Any> = PagerPage(fetch(page, false))

    suspend fun fetch(page: Int, refresh: Boolean): List<Any> {
        val p = CodeReading.search(query, page, refresh)
        // Total count and incomplete flag are overwritten on every page fetch, so they always
        // reflect the latest response.
        totalCountState.intValue = p.totalCount
        incompleteState.value = p.incompleteResults
        return p.items
    }
}
