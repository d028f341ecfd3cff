/*
 * Refreshes widgets from the application context, with no widget kind given.
 */
package app.background

import app.widget.WidgetUpdater
import com.pelbevex.MainActivity

internal suspend fun startupEffect(activity: MainActivity) {
    WidgetUpdater.refresh(activity.applicationContext, null)
}
