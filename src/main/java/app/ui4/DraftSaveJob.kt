package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.dispatch.errorMessage
import app.nav.IssueDetail
import app.nav.NavigationController
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The new pull request form's create (RepoDraftAction kind 2 launches it): opens the pull request of the head branch
 * into [baseBranch] with the form's title, body and draft flag (GitHub.createPull); once opened, the draft is dropped
 * and the pull request's page replaces the form; a failure shows under the button. The creating flag ends either way.
 */
class DraftSaveJob(
    private val owner: String,
    private val repoName: String,
    private val baseBranch: String,
    private val draftController: DraftController,
    private val sent: DraftValue,
    @Suppress("unused") private val context: Context,
    private val navigator: NavigationController,
    @Suppress("unused") private val titleState: MutableState<Any?>,
    @Suppress("unused") private val bodyState: MutableState<Any?>,
    private val headBranchState: MutableState<Any?>,
    private val isDraftState: MutableState<Any?>,
    private val creatingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pull = GitHub.createPull(
                owner, repoName, sent.title.trim(), headBranchState.value as String, baseBranch, sent.body, isDraftState.value as Boolean,
            )
            draftController.submitted(sent)
            navigator.replaceTop(IssueDetail(owner, repoName, pull.number, true))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = e.errorMessage()
        } finally {
            creatingState.value = false
        }
    }
}

/** [this] as the untyped state that RepoDraftAction and its jobs take (its value's type is kept at run time). */
@Suppress("UNCHECKED_CAST")
internal fun MutableState<*>.untyped(): MutableState<Any?> = this as MutableState<Any?>
