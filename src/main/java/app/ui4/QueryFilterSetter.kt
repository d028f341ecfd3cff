package app.ui4

import com.pelbevex.data.Involvement
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.ReviewFilter

/**
 * Issue-list filter setters: pass [next] a copy of [query] with the option
 * picked from [options] by index.
 */
internal class QueryFilterSetter(
    private val next: (IssueQuery) -> Unit,
    private val query: IssueQuery,
    private val options: ArrayList<Any>,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * next returns Unit, which becomes the returned value. An out-of-range index or a mismatched
     * option type throws before next is called.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> next(query.copy(review = (options).get((value as Int)) as ReviewFilter))
        else -> next(query.copy(involves = (options).get((value as Int)) as Involvement))
    }
}
