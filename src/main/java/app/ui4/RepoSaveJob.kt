/*
 * Saves repository settings edited in a form, as a suspend function run after the user confirms.
 * It sends the edited fields through updateRepo, then sends topics through setTopics only if they
 * changed. Afterwards it clears the saving flag, shows a toast and either reopens the repo screen
 * under its new name or calls onSaved.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import java.util.Locale
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.Repo as RepoScreen
import app.ui3.IssueUiUtils

class RepoSaveJob(
    val owner: String,
    val repo: Repo,
    val context: Context,
    val navigator: NavigationController,
    val onSaved: () -> Any?,
    val nameState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val homepageState: MutableState<String>,
    val branchState: MutableState<String>,
    val topicsState: MutableState<String>,
    val savingState: MutableState<Boolean>,
) : suspend () -> Any {

    override suspend fun invoke(): Any {
        val updated = GitHub.updateRepo(
            owner,
            repo.name,
            buildJsonObject {
                // Name and default branch are trimmed, while description and homepage are sent
                // exactly as typed.
                put("name", nameState.value.trim())
                put("description", descriptionState.value)
                put("homepage", homepageState.value)
                put("default_branch", branchState.value.trim())
            },
        )
        // Splits on ASCII comma, fullwidth comma and space, then lowercases with Locale.ROOT and
        // drops empties: "Kotlin， Android,,ui" becomes [kotlin, android, ui].
        val topics = topicsState.value
            .split(',', '\uff0c', ' ')
            .map { it.trim().lowercase(Locale.ROOT) }
            .filter { it.isNotEmpty() }
        // The list comparison is order-sensitive, so reordering topics alone triggers the call;
        // updated.name is used because the repo may have just been renamed.
        if (topics != repo.topics) {
            GitHub.setTopics(owner, updated.name, topics)
        }
        // Reached only after both network calls return.
        savingState.value = false
        IssueUiUtils.showToast(context, Strings.tr("已保存"))
        // A rename replaces the current screen with one for the new name instead of calling
        // onSaved.
        if (updated.name != repo.name) {
            navigator.popScreen()
            navigator.pushScreen(RepoScreen(owner, updated.name))
        } else {
            onSaved()
        }
        return Unit
    }
}
