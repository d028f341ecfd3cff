package app.navigation

import androidx.glance.appwidget.AppWidgetSession

import app.session.SessionManager

class SessionFlagCallback {

    // Only a session that was already running gets the event.
    suspend fun invoke(session: SessionManager, state: AppWidgetSession, bundle: Boolean) {
        // The flag here is whether the session was already running, so a fresh session gets no
        // favorite toggle.
        if (bundle) {
            state.f(ToggleFavoriteAction)
        }
    }

    // A freshly started session is awaited; an already running one yields null.
    suspend fun awaitIfStarted(session: SessionManager, state: AppWidgetSession, bundle: Boolean): Any? {
        // Only a fresh session is awaited, which keeps a running session from blocking this call.
        return if (bundle) null else state.g()
    }
}
