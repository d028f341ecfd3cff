/*
 * Fills a lazy list with one selectable repository row per entry in rows, keyed by repository id.
 * When there are no rows and loading has finished, it appends an empty-message item. The
 * selection, loading, empty-list and error states are MutableState objects owned by the caller and
 * handed on to the row and message content.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.pelbevex.data.Repo as Json

/** A picker row's key: the repository's id, so a row keeps its slot and state when earlier rows shift. */
private fun listStableKey(repo: Json, index: Int): Any = repo.id

internal class CommitListContent(
    private val rows: ArrayList<Json>,
    private val selectedIds: Set<Long>,
    private val disabled: Boolean,
    private val maxSelection: Int,
    private val selectionState: MutableState<Set<Long>>,
    private val loadingState: MutableState<Boolean>,
    private val emptyState: MutableState<List<Json>>,
    private val errorState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) = p1.run {
        // Keys must be unique within the list, so two rows with the same repository id would
        // collide.
        items(
            count = rows.size,
            key = { index -> listStableKey(rows[index], index) },
            itemContent = {
                RepoSelectionRow(rows, selectedIds, disabled, maxSelection, selectionState).invoke(this, it, currentComposer, 0)
            },
        )
        // Checking loadingState keeps the empty message hidden while a load is still running.
        if (rows.isEmpty() && !loadingState.value) {
            item {
                with(StarPageContent(emptyState, errorState)) { emptyMessage() }
            }
        }
    }
}
