package app.ui4

import com.pelbevex.data.IssueQuery

/**
 * Mode 0 applies the trimmed search text as the query keyword,
 * any other mode clears both the search text and the keyword.
 */
class SearchQueryAction(
    onQueryChange: (IssueQuery) -> Unit,
    query: IssueQuery,
    searchText: g2.e1_2,
    mode: Int
) : () -> Unit {
    @JvmField
    val mode: Int = mode

    @JvmField
    val onQueryChange: (IssueQuery) -> Unit = onQueryChange

    @JvmField
    val query: IssueQuery = query

    @JvmField
    val searchText: g2.e1_2 = searchText

    override fun invoke() {
        when (mode) {
            0 -> {
                // The search text holds an untyped value and is cast to String here, so a
                // non-string value throws; trimming means "  bug " filters by "bug".
                val keyword = (searchText.value as String).trim()
                onQueryChange(query.copy(text = keyword))
            }
            else -> {
                // The field is cleared before the query is published, so the text box and the
                // keyword end up both empty.
                searchText.value = ""
                onQueryChange(query.copy(text = ""))
            }
        }
    }
}
