package app.widget

import android.content.Context
import com.pelbevex.data.AppLog
import com.pelbevex.data.WidgetStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WidgetRefresher(private val kind: WidgetStore.Kind?, private val context: Context) : suspend (CoroutineScope) -> Unit {

    /** The form WidgetUpdater launches; the completion is not kept. */
    constructor(kind: WidgetStore.Kind?, context: Context, completion: Continuation<*>?) : this(kind, context)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    // Updates every widget except the one that the given kind excludes; failures are only logged.
    suspend operator fun invoke() {
        runCatching {
            // Inbox skips renderer 0, Contributions skips renderer 1, and any other kind refreshes
            // both. A throw from the first update also skips the second.
            if (kind != WidgetStore.Kind.Inbox) oc.a_2.a0(ContributionWidget(), context)
            if (kind != WidgetStore.Kind.Contributions) oc.a_2.a0(InboxWidget(), context)
        }.onFailure { AppLog.warn("widget", oc.a_2.X("\u5c0f\u7ec4\u4ef6\u5237\u65b0\u5931\u8d25"), it) }
    }
}
