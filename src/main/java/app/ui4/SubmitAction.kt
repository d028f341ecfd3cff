package app.ui4

import android.content.Context
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectOption
import com.pelbevex.data.WriteTarget
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import app.nav.Navigator
import app.nav.Api2 as RepoStore
import app.dispatch.errorMessage
import app.ui3.AsyncActionTask
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.Projects
import com.pelbevex.data.withSingleSelect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Deletes [filePath] on the branch of [target] (deleteRepoFile: [content] is the ref the file view opens afterwards,
 * [sha] the commit message, [path] the busy flag, [editPath] the error); does nothing when the target has no branch name.
 */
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
    val sha: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Returning before touching state leaves the screen unchanged when there is no branch
        // name.
        val name = target?.branch?.name ?: return
        // The flags are set before launching so the screen reflects the submit at once, ahead of
        // the delete.
        path.value = true
        editPath.value = null
        // The delete runs in the store scope, and the same flags are passed on so deleteRepoFile
        // can reset them.
        store.scope.launch {
            deleteRepoFile(context, owner, repo, filePath, name, content, onDone, navigator, path, sha, editPath)
        }
    }

}

/**
 * The add-draft form's 添加 (ProjectDetailScreen's AddDraftDialog): adds a draft titled [items] with body [values] to
 * [detail], puts it in [option]'s column of [field], then shows it among the drafts [fields] and closes the form.
 */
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

/** Adds the draft into [added]; a failed option set leaves the draft added and its message in [failure]. */
private suspend fun applyProjectOption(
    detail: ProjectDetail, added: Ref.ObjectRef<Any?>, option: ProjectOption, field: ProjectField,
    failure: Ref.ObjectRef<Any?>, title: MutableState<*>, body: MutableState<*>,
) {
    val item = Projects.addDraft(detail.id, title.value as String, body.value as String)
    added.element = item
    try {
        Projects.setSingleSelect(detail.id, item.id, field.id, option.id)
        added.element = item.withSingleSelect(field, option)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        failure.element = errorMessage(e)
    }
}

/** The added draft leads [drafts], the form is reset and closed (AsyncActionTask variant 5). */
@Suppress("UNCHECKED_CAST")
private fun showProjectOptionResult(
    added: Ref.ObjectRef<Any?>, failure: Ref.ObjectRef<Any?>, drafts: List<*>, context: Context, field: ProjectField,
    title: MutableState<*>, body: MutableState<*>, column: MutableState<*>,
) {
    AsyncActionTask(
        added as Ref.ObjectRef<ProjectItem?>, failure as Ref.ObjectRef<String?>, drafts as MutableList<ProjectItem>,
        context, field, title as MutableState<String>, body as MutableState<String>, column,
    )()
}

/** Runs [update] then [onSuccess]; a failure goes to [onError]; [onFinished] runs after either. No code shows [task] read. */
private suspend fun runProjectTask(
    update: suspend () -> Unit, onSuccess: () -> Unit, onError: (Throwable) -> Unit, onFinished: () -> Unit, task: Lazy<*>,
) {
    try {
        update()
        onSuccess()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError(e)
    }
    onFinished()
}
