@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receiver of a Glance widget: the work its broadcasts start (see [RefreshCoroutine] and
 * [WidgetActionCoroutine]), each widget id in its own job of the given scope.
 */
abstract class WidgetReceiver : GlanceAppWidgetReceiver() {

    /** Redraws the widgets [ids]. */
    fun updateWidgets(scope: CoroutineScope, context: Context, ids: IntArray) {
        val manager = GlanceAppWidgetManager(context)
        for (id in ids) {
            scope.launch { glanceAppWidget.update(context, manager.getGlanceIdBy(id)) }
        }
    }

    /** Lets the widget drop what it kept for the removed widgets [ids]. */
    fun deleteWidgets(scope: CoroutineScope, context: Context, ids: IntArray) {
        for (id in ids) {
            scope.launch { glanceAppWidget.deleted(context, id) }
        }
    }

    /** Redraws widget [id] for its new size [options]. */
    fun resizeWidget(scope: CoroutineScope, context: Context, id: Int, options: Bundle) {
        scope.launch { glanceAppWidget.resize(context, id, options) }
    }

    /** Runs the action [action] of widget [id]. */
    fun runWidgetAction(scope: CoroutineScope, context: Context, id: Int, action: String) {
        scope.launch { glanceAppWidget.triggerAction(context, id, action) }
    }
}
