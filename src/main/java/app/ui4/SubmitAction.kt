package app.ui4

import android.content.Context
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectOption
import com.pelbevex.data.WriteTarget
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import app.nav.Navigator
import app.nav.RepoStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Commits to the branch of [target]; does nothing when the target has no branch name. */
class SubmitAction(
    val target: WriteTarget?,
    val store: RepoStore,
    val path: MutableState<Boolean>,
    val editPath: MutableState<String?>,
    val owner: String,
    val repo: String,
    val filePath: String,
    val context: Context,
    val onDone: () -> Unit,
    val navigator: Navigator,
    val content: String,
    val sha: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Returning before touching state leaves the screen unchanged when there is no branch
        // name.
        val name = target?.branch?.name ?: return
        // The flags are set before launching so the screen reflects the submit at once, ahead of
        // the commit.
        path.value = true
        editPath.value = null
        // The commit runs in the store scope, and the same flags are passed on so commitToBranch
        // can reset them.
        store.scope.launch {
            commitToBranch(owner, repo, filePath, name, context, onDone, navigator, content, sha, path, editPath)
        }
    }

}

/** Applies [option] to [field] of a project item and then refreshes the shown values. */
class ProjectOptionAction(
    val saving: MutableState<Boolean>,
    val error: MutableState<String?>,
    val detail: ProjectDetail,
    val option: ProjectOption,
    val field: ProjectField,
    val items: MutableState<*>,
    val values: MutableState<*>,
    val fields: List<*>,
    val context: Context,
    val options: MutableState<*>,
    val scope: CoroutineScope,
    val task: Lazy<*>,
) : () -> Unit {
    override fun invoke() {
        // The saving flag is set and the old error cleared before launching, so the screen
        // reflects the new attempt at once.
        saving.value = true
        error.value = null
        // Filled in by the update and read afterwards by the success handler.
        val previous = Ref.ObjectRef<Any?>()
        // Both refs start empty; onSuccess reads whatever the update stored in them.
        val updated = Ref.ObjectRef<Any?>()
        val onError: (Throwable) -> Unit = { error.value = it.message }
        // onFinished is passed apart from onSuccess and onError, so saving is cleared by
        // runProjectTask on either path.
        val onFinished: () -> Unit = { saving.value = false }
        val update: suspend () -> Unit = {
            applyProjectOption(detail, previous, option, field, updated, items, values)
        }
        val onSuccess: () -> Unit = {
            showProjectOptionResult(previous, updated, fields, context, field, items, values, options)
        }
        scope.launch {
            runProjectTask(update, onSuccess, onError, onFinished, task)
        }
    }
}
