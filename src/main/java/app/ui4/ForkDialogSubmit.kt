/*
 * Click handler for the fork dialog: it reads the dialog's inputs, resets the submit, error and
 * result states, and launches ForkRepoCoroutine in the view model's scope with those values. The
 * Compose states are read once, when the handler runs, so edits made after the click don't reach
 * the running fork.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelbevex.data.Repo
import app.nav.Api2 as Entry
import kotlinx.coroutines.launch

class ForkDialogSubmit(
    private val customName: String,
    private val repo: Repo,
    private val viewModel: Entry,
    private val customNameEnabled: MutableState<Boolean>,
    private val customNameState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val publicState: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val resultState: MutableState<Any?>,
    private val context: Context,
    private val onDone: Function1<Any, Unit>,
    private val owner: String,
    private val repoName: String
) : Function0<Unit> {
    override fun invoke() {
        // This stays null when the custom-name toggle is off, so only the trimmed text of an
        // enabled field is passed on.
        var nameToKeep: String? = null
        if (customNameEnabled.value) {
            val trimmed = customNameState.value.trim()
            nameToKeep = trimmed
        }
        var customName: String? = customName
        if (this.customName.length == 0) {
            customName = null
        }
        val trimmedDesc = descriptionState.value.trim()
        val repoDesc = repo.description
        val originalDesc = (repoDesc ?: "").trim()
        // A null repo description counts as empty: with a blank field, both sides trim to an empty
        // string, so descriptionChanged is false.
        val descriptionChanged = trimmedDesc != originalDesc
        val publicSelected = publicState.value

        // These are set before launching, so the dialog shows progress and drops any earlier error
        // or result.
        isSubmitting.value = true
        errorState.value = false
        resultState.value = null

        viewModel.scope.launch(
            block = ForkRepoCoroutine(
                viewModel, descriptionChanged, trimmedDesc, context, onDone,
                owner, repoName, nameToKeep, customName,
                publicSelected,
                errorState, isSubmitting, resultState
            )
        )
    }
}
