package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

private class CommitListContent(
    private val rows: ArrayList<Json>,
    private val selectedIds: Set<String>,
    private val showHeader: Boolean,
    private val pageSize: Int,
    private val selectionState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val emptyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    /**
     * Row keys come from listStableKey with the index, so a row keeps its slot and state when
     * earlier rows shift.
     */
    override fun invoke(p1: LazyListScope) = p1.run {
        items(
            count = rows.size,
            key = { index -> listStableKey(rows[index], index) },
            itemContent = {
                RepoSelectionRow(rows[it], selectedIds, showHeader, pageSize, selectionState)
            },
        )
        // The empty placeholder appears only once loading has finished with no rows, so an empty
        // list is not shown as empty while the first page is still loading.
        if (rows.isEmpty() && !loadingState.value) {
            item {
                StarPageContent(emptyState, errorState, 0)
            }
        }
    }
}
