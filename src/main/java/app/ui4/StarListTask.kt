/*
 * Three suspend routines that run server work for release and star-list screens and write the
 * results into Compose state, then set onLoadingChanged to false. generateReleaseNotes merges
 * generated notes into the editor text and fills in an empty title. runReleaseActions runs a first
 * call and then two lookups whose results complete two task runners in order. createStarList
 * creates a list and merges it into the runner's cached lists without duplicate ids.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.nav.Api2
import app.nav.AnyTaskRunner as TaskRunner
import com.pelbevex.data.GitHub
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import java.util.concurrent.CancellationException

suspend fun generateReleaseNotes(
    owner: String,
    repo: String,
    current: String,
    subtractPrevious: Boolean,
    baseState: MutableState<String?>,
    headState: MutableState<TextFieldValue>,
    completionState: MutableState<String>,
    onLoadingChanged: MutableState<Boolean>,
) {
    // With subtractPrevious true the base is sent as null, otherwise as baseState's value.
    val generatedNotes = GitHub.generateNotes(
        owner,
        repo,
        current,
        if (subtractPrevious) null else baseState.value,
        null,
    )
    val merged = headState.value.text
    // Typed text is kept ahead of the notes: "  Intro " gives "Intro\n\n" plus the body, while
    // blank text is replaced outright.
    val body = if (merged.isBlank()) {
        generatedNotes.body
    } else {
        merged.trim() + "\n\n" + generatedNotes.body
    }
    // The collapsed range at body.length puts the cursor at the end of the new text.
    headState.value = TextFieldValue(body, TextRange(body.length, body.length))
    // A title the user already entered is left alone.
    if (completionState.value.isBlank()) {
        completionState.value = generatedNotes.name
    }
    // Reached only if generateNotes returns; an exception leaves the flag unchanged.
    onLoadingChanged.value = false
}

suspend fun runReleaseActions(
    api: Api2,
    registerAction: TaskRunner,
    deleteAction: TaskRunner,
    sourceOwner: String,
    sourceRepo: String,
    removePrevious: Boolean,
    onLoadingChanged: MutableState<Boolean>,
) {
    // The finally clears the loading flag on success, failure or cancellation.
    try {
        // This result is not used; if the call throws, both lookups are skipped and the exception
        // reaches the caller.
        ac.n_2.b0(api, PullActionCoroutine(sourceOwner, sourceRepo, removePrevious, null))
        try {
            // The two lookups differ only in index, 0 then 1; if the second fails, registerAction
            // stays completed.
            registerAction.complete(ac.n_2.b0(api, RepoLookupAction(sourceOwner, sourceRepo, 0, null)))
            deleteAction.complete(ac.n_2.b0(api, RepoLookupAction(owner = sourceOwner, repo = sourceRepo, index = 1, completion = null)))
        } catch (ce: CancellationException) {
            // Cancellation is rethrown, while any other exception from the lookups is dropped.
            throw ce
        } catch (_: Exception) {
        }
    } finally {
        onLoadingChanged.value = false
    }
}

suspend fun createStarList(
    account: StarListAccount,
    owner: String,
    repo: String,
    isPrivate: Boolean,
    leftBarState: TaskRunner,
    onItemClick: (Any?) -> Unit,
    onLoadingChanged: MutableState<Boolean>,
    onWatchingChanged: MutableState<Boolean>,
) {
    val createdList = UserLists.create(account, owner, repo, isPrivate)
    onLoadingChanged.value = false
    onWatchingChanged.value = false
    // Null when the runner holds no result yet, in which case the merge starts from an empty list.
    val existing = leftBarState.result as List<GitHubStarList>?
    val merged = (existing ?: emptyList()) + createdList
    // Keep only the first list seen for each id
    val seen = HashSet<String?>()
    val filtered = ArrayList<GitHubStarList>()
    for (item in merged) {
        // Existing lists come before the new one, so on a shared id the older entry wins: [a, b]
        // plus a new b gives [a, b].
        if (seen.add(item.id)) {
            filtered.add(item)
        }
    }
    leftBarState.complete(filtered)
    // The new id is passed even when deduplication dropped the created list.
    onItemClick(createdList.id)
}
