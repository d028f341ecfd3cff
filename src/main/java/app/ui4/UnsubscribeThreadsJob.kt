/*
 * Applies one action to every selected notification thread, either ignore or unsubscribe, and
 * records each handled id in the NotificationState lists. A toast reports success or the error.
 * The loop stops at the first failure. Every thread's pendingDone entry is removed in all cases.
 */
package app.ui4

import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.data.GitHub
import com.pelbevex.data.ThreadApi
import java.util.concurrent.CancellationException

class UnsubscribeThreadsJob(
    private val threads: List<String>,
    private val context: Context,
    private val ignoreAll: Boolean,
    private val selectionOwner: NotificationState,
) {
    suspend operator fun invoke() {
        // The pendingDone list is read once, so the finally clears the same list the job started
        // with.
        val pendingDone = selectionOwner.pendingDone
        try {
            for (threadId in threads) {
                if (ignoreAll) {
                    ThreadApi.INSTANCE.ignoreThread(threadId)
                } else {
                    GitHub.unsubscribeThread(threadId)
                }
                // The contains checks keep repeated thread ids from being added twice.
                if (!selectionOwner.pendingIds.contains(threadId)) {
                    selectionOwner.pendingIds.add(threadId)
                }
                if (ignoreAll && !selectionOwner.ignored.contains(threadId)) {
                    selectionOwner.ignored.add(threadId)
                }
            }
            IssueUiUtils.showToast(
                context,
                Strings.localize(if (ignoreAll) "\u5df2\u5ffd\u7565\u6240\u9009\u7ebf\u7a0b" else "\u5df2\u53d6\u6d88\u8ba2\u9605\u6240\u9009\u7ebf\u7a0b")
            )
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            // Ids handled before the failure stay recorded.
            IssueUiUtils.showToast(context, ac.n_2.S(t))
        } finally {
            for (threadId in threads) {
                pendingDone.remove(threadId)
            }
        }
    }
}
