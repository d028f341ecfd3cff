package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.BackStackEntry
import app.nav.NavigationController
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.WriteTarget
import kotlinx.coroutines.launch

/**
 * The upload button of the upload screen's bottom bar (UploadDialogContent): commits the usable
 * picked files to [branch] ([newBranch] when it is a branch made for the upload) through
 * [uploadCoroutine]. The upload runs in the screen entry's scope, so it ends with the screen, and
 * its job is kept on the state so the leave dialog can cancel it (ConfirmDialogAction).
 */
class UploadSubmitAction(
    private val state: UploadTriageState,
    private val target: WriteTarget?,
    private val branch: String,
    private val newBranch: Boolean,
    private val entry: BackStackEntry,
    private val messageState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val owner: String,
    private val name: String,
    private val navigator: NavigationController,
    private val context: Context,
    private val prState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Does nothing without a loaded target, without usable files or while an upload runs (the
     * button is disabled then anyway).
     */
    override fun invoke() {
        val target = target ?: return
        // A snapshot, so files picked or removed during the upload do not change it.
        val files = state.usableUploads().toList()
        if (files.isEmpty() || state.isUploading()) return
        state.isExpanded.value = true
        state.errorMessage.value = null
        // The sha of an earlier upload's commit must not be named by this one's failure.
        state.commitSha.value = null
        val message = RepoWrite.commitMessage(messageState.value, bodyState.value)
        state.scope = entry.scope.launch {
            try {
                uploadCoroutine(entry, owner, name, state, newBranch, navigator, target, branch, target.baseRef,
                    files, message, context, prState, messageState, bodyState)
            } finally {
                // Also on failure and cancel, so the screen always leaves the uploading state.
                state.isExpanded.value = false
                state.scope = null
            }
        }
    }
}
