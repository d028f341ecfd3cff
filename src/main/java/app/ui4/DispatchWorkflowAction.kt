/*
 * Starts a manual workflow run and reports the outcome through shared Compose state. The class is
 * itself a suspend function of a CoroutineScope, and invoke only forwards to run. run collects the
 * form inputs, calls GitHub.dispatch and marks the repository's actions data as changed. It then
 * clears the busy flag, shows a toast and pops the screen; on failure it clears the busy flag and
 * writes an error message instead.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pelbevex.data.AppLog
import com.pelbevex.data.DispatchSpec
import com.pelbevex.data.GitHub
import com.pelbevex.data.RepoWrite
import app.ui3.IssueUiUtils.showToast as toast
import app.i18n.tr
import app.i18n.trFormat
import app.nav.NavigationController
import app.dispatch.errorMessage
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 手动触发：到 ref（分支/标签）上启动运行 */
class DispatchWorkflowAction(private val SpannableStringBuilderValue: DispatchSpec?, private val categories: String, private val closestId: String, private val AbstractIterator: String, private val length: String, private val title: Long, private val context: Context, private val bounds: NavigationController, private val fontData: SnapshotStateMap<String, String>, private val isNegative: MutableState<Boolean>, private val workflowsState: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {

    /** The form StartDispatchAction launches in the API scope; the completion is not kept. */
    constructor(spec: DispatchSpec?, workflowName: String, ref: String, owner: String, repo: String, timeoutMillis: Long, context: Context, navigator: NavigationController, inputValues: SnapshotStateMap<String, String>, busyState: MutableState<Boolean>, errorState: MutableState<Any?>, completion: Continuation<*>?) :
        this(spec, workflowName, ref, owner, repo, timeoutMillis, context, navigator, inputValues, busyState, errorState)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Every input declared by the spec gets an entry: the value stored in fontData under
            // its name, or an empty string if none was entered. A null spec throws here and lands
            // in the Throwable handler below.
            val inputs = SpannableStringBuilderValue!!.inputs.associate { (it.name) to (fontData.get(it.name) ?: "") }
            AppLog.info("actions", tr("手动触发工作流：") + categories + " @ " + closestId)
            GitHub.dispatch(AbstractIterator, length, title, closestId, inputs)
            RepoWrite.changed(AbstractIterator, length, "actions")
            isNegative.value = (false)
            toast(context, trFormat("已触发 {0}", categories))
            bounds.pop()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of being shown as an
            // error.
            throw e
        } catch (t: Throwable) {
            // The busy flag is cleared on both paths so the form can be used again.
            isNegative.value = (false)
            workflowsState.value = (errorMessage(t))
        }
    }
}
