/*
 * Routes one incoming callback by the which code: 0 completes a TaskRunner with a
 * SubscriptionMode, 1 builds a CleanupTask for a PagedSource, and any other code calls a on the
 * target with a g_2.
 */
package app.ui4

import app.nav.PagedSource
import app.nav.TaskRunner
import app.ui.screens.CleanupTask
import com.pelbevex.data.SubscriptionMode
import n4.g_2
import y1.r_2
import n4.a

internal class CallbackAdapter(private val which: Int, private val target: Any) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (which) {
            0 -> (target as TaskRunner<SubscriptionMode>).complete(value as SubscriptionMode)
            // Disposable effect: hands back the result that runs on dispose.
            1 -> return CleanupTask(17, target as PagedSource<*>)
            else -> (target as r_2).a(value as g_2)
        }
        // Only case 1 gives back a value; every other case yields Unit.
        return Unit
    }
}
