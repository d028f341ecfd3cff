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
}
