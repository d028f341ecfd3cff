package app.navigation

import android.content.Context
import app.widget.WidgetRefresher
import kotlinx.coroutines.flow.update

/** Refreshes every home-screen widget for a context and waits for it (HistoryClearTask.refreshWidgets). */
class WidgetUpdater(private val context: Context) {

    // Bumps the shared refresh counter as app.widget.WidgetUpdater.refresh does, then runs the refresh of
    // all widgets (no kind excluded) in the caller's coroutine.
    suspend fun update() {
        app.widget.WidgetUpdater.counter.update { it + 1 }
        WidgetRefresher(null, context)()
    }
}
