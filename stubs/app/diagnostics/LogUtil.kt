// Stand-in for the invented name app.diagnostics.LogUtil: android.util.Log.d, handing on to the real one.
package app.diagnostics

import android.util.Log

object LogUtil {
    /** Log.d(tag, message) */
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
