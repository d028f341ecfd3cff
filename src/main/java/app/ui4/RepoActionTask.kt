/*
 * Runs repository write actions as suspend functions: deleting a branch, updating repository
 * settings through a JSON object, and moving a repo out of a star list. Each action calls the
 * GitHub or UserLists layer first and only then updates local UI state (a loading flag, a toast,
 * or the cached paged sources held in api.bag). Callers must run these inside a coroutine.
 * Exceptions from the network calls reach the caller, and only deleteBranch still clears its
 * loading flag when that happens.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.Api2
import app.nav.PagedSource
import app.ui3.IssueUiUtils
import com.pelbevex.data.Branch
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class RepoActionTask {
    suspend fun deleteBranch(
        owner: String,
        repo: String,
        branch: Branch,
        onDone: () -> Unit,
        loading: MutableState<Boolean>
    ) {
        // The refresh and onDone run only after the delete returns. The loading reset
        // runs either way.
        try {
            GitHub.deleteBranch(owner, repo, branch.name)
            RepoWrite.changed(owner, repo)
        } finally {
            loading.value = false
        }
        onDone()
    }

    suspend fun updateRepo(
        owner: String,
        repo: Repo,
        context: Context,
        message: String,
        fields: Array<Pair<String, Any>>
    ) {
        // linkedMapOf keeps the fields in the order given, so the JSON object lists its keys in
        // that order, and a repeated key keeps only its last value.
        val values = linkedMapOf<String, JsonElement>()
        for (field in fields) {
            val value = field.second
            // Booleans stay JSON booleans, and every other value, numbers included, is sent as its
            // string form; for example ("private", true) becomes true but ("x", 3) becomes "3".
            values[field.first] =
                when (value) {
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
        }
        // The toast shows only if updateRepo returns without throwing.
        GitHub.updateRepo(owner, repo.name, JsonObject(values))
        IssueUiUtils.showToast(context, message)
    }

    suspend fun updateLists(
        account: StarListAccount,
        repo: Repo,
        api: Api2,
        listId: String,
        loading: MutableState<Boolean>
    ) {
        UserLists.setRepositoryLists(
            account,
            repo.owner.login,
            repo.name,
            emptySet(),
            setOf(listId)
        )
        // Matching uses fullName rather than object identity, so copies of the repo held in either
        // cached list are removed; for listId "42" the keys checked are rl-list:42:false and
        // rl-list:42:true.
        val fullName = repo.fullName
        // Reset both cached variants of the list and drop this repo from them.
        for (isPrivate in listOf(false, true)) {
            (api.bag["rl-list:$listId:$isPrivate"] as? PagedSource<Repo>)?.let { source ->
                source.requestId++
                source.job?.cancel()
                source.setLoading(false)
                // With endReached and loading cleared, the source is open to loading pages again,
                // while its items keep everything except this repo.
                source.endReached = false
                source.items.removeAll { it.fullName == fullName }
            }
        }
        // Reached only when setRepositoryLists returns normally.
        loading.value = false
    }
}
