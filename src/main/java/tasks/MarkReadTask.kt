package tasks

import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Marks [notification]'s thread read on GitHub; [kind] tells merged call sites apart. */
class MarkReadTask(
    private val notification: Notification,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GitHub.markRead(notification.id)
}
