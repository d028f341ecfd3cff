package app.ui4

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Saves a pull request's requested reviewers as [wanted] (SaveIssueMetadata's "reviewers" case): logins not yet in
 * [requested] are asked for through [request], those no longer wanted are taken back through [remove]; a side
 * with nothing to change makes no call. [requested] then holds [wanted], and [onSaved] runs.
 */
internal suspend fun saveReviewers(
    requested: SnapshotStateList<String>,
    wanted: List<String>,
    request: suspend (List<String>) -> Unit,
    remove: suspend (List<String>) -> Unit,
    onSaved: () -> Unit,
) {
    val added = wanted.filter { it !in requested }
    val removed = requested.filter { it !in wanted }
    if (added.isNotEmpty()) request(added)
    if (removed.isNotEmpty()) remove(removed)
    requested.clear()
    requested.addAll(wanted)
    onSaved()
}
