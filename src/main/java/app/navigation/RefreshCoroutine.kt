/*
 * Suspending block that passes its widget receiver, context and widget ids through with the
 * coroutine scope. It calls updateWidgets when kind is 0 and deleteWidgets for any other kind.
 */
package app.navigation

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    @JvmField val receiver: WidgetReceiver,
    @JvmField val context: Context,
    @JvmField val widgetIds: IntArray,
    // 0: update the widgets, else: delete them
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> receiver.updateWidgets(scope, context, widgetIds)
            else -> receiver.deleteWidgets(scope, context, widgetIds)
        }
    }
}
