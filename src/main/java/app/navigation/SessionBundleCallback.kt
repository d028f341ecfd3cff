/*
 * Each invoke overload wraps its last argument, a Bundle or a String key, in an item action and
 * passes it to the widget session's f.
 */
package app.navigation

import android.os.Bundle

import androidx.glance.appwidget.AppWidgetSession

import app.session.SessionManager

class SessionBundleCallback {

    suspend fun invoke(session: SessionManager, state: AppWidgetSession, wasRunning: Boolean, bundle: Bundle) {
        state.f(ItemBundleAction(bundle))
    }

    suspend fun invoke(session: SessionManager, state: AppWidgetSession, wasRunning: Boolean, key: String) {
        state.f(ItemKeyAction(key))
    }
}
