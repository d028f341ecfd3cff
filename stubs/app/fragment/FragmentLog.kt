// Stand-in for the invented name app.fragment.FragmentLog: androidx.fragment.app.FragmentManager.isLoggingEnabled,
// handing on to the real one.
package app.fragment

import androidx.fragment.app.FragmentManager

object FragmentLog {
    /** FragmentManager.isLoggingEnabled(level) */
    @JvmStatic
    fun isLoggable(level: Int): Boolean = FragmentManager.isLoggingEnabled(level)
}
