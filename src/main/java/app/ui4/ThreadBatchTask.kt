package app.ui4

import android.content.Context
import com.pelbevex.data.ThreadApi
import i18n.Strings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Ignores ([ignore]) or restores a thread's subscription on GitHub ([ThreadApi]). */
suspend fun markThread(id: String, ignore: Boolean) {
    if (ignore) ThreadApi.INSTANCE.ignoreThread(id) else ThreadApi.INSTANCE.restoreThread(id)
}

/**
 * Restores ([enable]) or ignores the subscription of each thread in [ids], one after the other;
 * each id leaves [NotificationState.inFlight] when its request ends, and the local ignored list
 * follows the requests that succeeded. A failure is shown as a toast.
 */
class ThreadBatchTask(
    private val ids: List<String>,
    private val context: Context,
    private val enable: Boolean,
    private val state: NotificationState,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (id in ids) {
            try {
                markThread(id, !enable)
                if (enable) state.ignored.remove(id) else if (!state.ignored.contains(id)) state.ignored.add(id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ui.Ui.toast(context, Strings.format("操作失败：{0}", e.message ?: e.toString()))
            } finally {
                state.inFlight.remove(id)
            }
        }
    }
}
