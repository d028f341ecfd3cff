package app.ui4

import android.content.Context

/**
 * An entry of a list whose switch app.ui4.DispatchLambda kind 8 handles: turning the switch runs a [ToggleTask] for
 * the entry and the new state, with the screen's context. No code of the app builds kind 8 or an entry of this kind.
 */
interface ToggleItem {
    /** Turns the entry on or off ([enabled]); a failure is thrown and shown to the user. */
    suspend fun setEnabled(context: Context, enabled: Boolean)
}
