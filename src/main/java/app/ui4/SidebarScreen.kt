package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dispatch.launchRequest
import app.nav.Api2
import app.nav.TaskRunner
import app.ui3.IssueUiUtils
import kotlinx.coroutines.Job

/** The screen actions that run one request for a screen and then load its task again. */
object SidebarScreen {
    /**
     * Runs the suspend [block] (a `suspend () -> Unit`, or the same in compiled form) in [api]'s scope with [busy]
     * set while it runs. Once it finished without failing, [onSuccess] runs (the callers close their dialog with
     * it) and [runner] loads again so the change shows; a failure other than a cancel is shown as a toast.
     */
    @JvmStatic
    fun submit(api: Api2, busy: MutableState<Boolean>, context: Context, runner: TaskRunner<*>, onSuccess: () -> Any?, block: Any): Job {
        busy.value = true
        return api.launchRequest<Any?>({ IssueUiUtils.showToast(context, it) }, { onSuccess(); runner.refresh(true) }, block)
            .apply { invokeOnCompletion { busy.value = false } }
    }

    /*
     * Entries named by app.ui4 lambdas that no code of the app builds: ConditionalCallAction's other kinds
     * (SidebarContent, a restart), app.ui.DraftLambda kind 4 (draftEntry, a restart) and app.ui.RepoPanelLambda
     * kinds 5 and 6 (issueQueryItem and pullItem, restarts).
     * The screens that would create these lambdas are not in the tree, so these entries never run and what they would
     * draw or do is not known; each composes or does nothing.
     */

    /** ConditionalCallAction's other kinds: the sidebar's title, body and count. */
    @JvmStatic
    fun SidebarContent(title: String?, body: String?, count: Int, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {}

    /** app.ui.DraftLambda kind 4: a draft's two texts, a count and a flag, its controller, two taps and a slot. */
    @JvmStatic
    fun draftEntry(
        first: String?, second: String?, count: Int, flag: Boolean, controller: com.pelbevex.data.DraftController?,
        onClick: Function0<*>?, onSecondary: Function0<*>?, content: Function2<*, *, *>?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = compiled.composed(composer, changed) {}

    /** app.ui.RepoPanelLambda kind 5: two texts, a flag and an issue query. */
    @JvmStatic
    fun issueQueryItem(first: String?, second: String?, flag: Boolean, query: com.pelbevex.data.IssueQuery?, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {}

    /** app.ui.RepoPanelLambda kind 6: a pull request, a flag, a tap and a callback. */
    @JvmStatic
    fun pullItem(pull: com.pelbevex.data.Pull?, flag: Boolean, onClick: Function0<*>?, onAction: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) {}

    /**
     * RefreshAction (PullRequestMenu's 标记为可评审 and 转为草稿): the pull request of [bundle] becomes a draft when
     * [flag] is set, else ready for review, through [submit] with [state] as its busy flag; [runner] loads again.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun refresh(bundle: IssueBundle, context: Context, api: Api2, state: MutableState<*>, runner: TaskRunner<*>, flag: Boolean) {
        val pullId = bundle.pull?.nodeId ?: return
        submit(api, state as MutableState<Boolean>, context, runner, {}, suspend { com.pelbevex.data.GitHub.setPullDraft(pullId, flag) })
    }
}
