package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import app.nav.Api2
import app.nav.TaskRunner
import app.ui3.IssueUiUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
        return api.scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                (block as suspend () -> Any?)()
                onSuccess()
                runner.refresh(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                IssueUiUtils.showToast(context, e.errorMessage())
            } finally {
                busy.value = false
            }
        }
    }
}
