package app.ui4

import android.content.Context
import app.nav.FileView
import app.nav.NavigationController
import app.nav.NewPull
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.IssueUiUtils as ToastUtil
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.WriteTarget

/**
 * Passed as the callback run once a commit finishes, with branch, create-PR flag, summary and
 * body.
 */
class PublishDraftHandler(
    val controller: DraftController,
    val useDraft: Boolean,
    val state: ScreenState,
    val context: Context,
    val target: WriteTarget,
    val headBranch: String,
    val draftTitle: String,
    val newTitle: String?,
    val navigation: NavigationController,
    val owner: String,
    val repo: String,
    val loading: MutableState<Boolean>,
) : (String, Boolean, String, String) -> Unit {
    override fun invoke(branch: String, createPr: Boolean, summary: String, body: String) {
        loading.value = false // dismiss progress before any navigation
        // Without useDraft (an existing file) the snapshot keeps no path, only the text.
        val snapshot =
            DraftValue(
                title = if (useDraft) state.content else "",
                body = state.draft.text,
            )
        controller.submitted(snapshot)
        ToastUtil.showToast(context, Strings.format("已提交到 {0}", branch))
        // A commit to the base ref is shown under headBranch; any other branch is used as given.
        val resolved = if (branch == target.baseRef) headBranch else branch
        // newTitle must be non-null whenever useDraft is false, or this throws a
        // NullPointerException.
        val title = if (useDraft) draftTitle else newTitle!!
        if (createPr) {
            // Replacing the editor entry keeps Back from returning to a draft that is already
            // committed.
            navigation.replaceTop(NewPull(owner, repo, branch, target.prBase, summary, body))
        } else if (resolved == headBranch && !useDraft) {
            // Edited an existing file: if the entry below the editor is already
            // this file's view, go back to it instead of opening another copy.
            val backTarget = navigation.backStack.dropLast(1).lastOrNull()?.screen
            // Equality on FileView decides the match, so the path, branch and null fields must all
            // agree.
            if (backTarget == FileView(owner, repo, title, headBranch, null)) {
                navigation.pop()
            } else {
                navigation.replaceTop(FileView(owner, repo, title, headBranch, null))
            }
        } else {
            navigation.replaceTop(FileView(owner, repo, title, resolved, null))
        }
    }
}
