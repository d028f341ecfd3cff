package app.ui4

import android.content.Context
import app.i18n.Strings as Localized
import app.ui3.IssueUiUtils.showToast
import com.pelbevex.data.ThreadApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Ignores ([ignore]) or restores a thread's subscription on GitHub ([ThreadApi]). */
suspend fun markThread(id: String, ignore: Boolean) {
    if (ignore) ThreadApi.INSTANCE.ignoreThread(id) else ThreadApi.INSTANCE.restoreThread(id)
}

// A row's 恢复订阅 (NotificationAction kind 2): the first commit's body, moved here out of the pending
// app/ui3/GitHubBackgroundAction.kt (its kind 6).
fun restoreThread(threadId: String, notifications: NotificationState, context: Context): suspend CoroutineScope.() -> Unit = {
    val restoring = notifications.restoringThreads
    try {
        ThreadApi.INSTANCE.restoreThread(threadId)
        notifications.unsubscribedThreads.remove(threadId)
        notifications.hiddenThreads.remove(threadId)
        showToast(context, Localized.text("\u5df2\u6062\u590d\u8ba2\u9605"))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        showToast(context, ac.n_2.S(e))
    } finally {
        // The thread leaves the restoring set on success, failure and cancellation alike.
        restoring.remove(threadId)
    }
}
