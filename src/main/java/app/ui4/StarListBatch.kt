package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.Repo

/** Steps the star-list screens share (the repo picker of a list, their busy flags). */
object StarListBatch {
    /**
     * Row click of the repo picker (RepoSelectionRow, MultiTask kind 3): [repo]'s id leaves the picked ids in
     * [selectedIds] (a `Set<Long>`) when it is there, and joins them otherwise. The row is clickable only while a
     * pick is allowed (not disabled, not already in the list, under the limit or already picked), so no check here.
     */
    @JvmStatic
    fun applyTo(repo: Repo, selectedIds: MutableState<*>) {
        @Suppress("UNCHECKED_CAST")
        val picked = selectedIds as MutableState<Set<Long>>
        picked.value = if (repo.id in picked.value) picked.value - repo.id else picked.value + repo.id
    }

    /** The checkbox of the same picker row (KeyEventHandlerLambda kind 15): the new checked value is ignored, the
     *  click toggles [repo] as [applyTo] does. */
    @JvmStatic
    fun update(repo: Repo, selectedIds: MutableState<*>) = applyTo(repo, selectedIds)

    /** A screen's busy/loading flag held in [state] (a `Boolean`): StarListRepoContent, StarListItemContent, StateClearAction kind 2. */
    @JvmStatic
    fun isSet(state: MutableState<*>): Boolean = state.value as Boolean

    /** The selected-state flag that disables a remove button (RepositoryListContent). */
    @JvmStatic
    fun readFlag(state: MutableState<*>): Boolean = isSet(state)
}
