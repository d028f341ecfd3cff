package com.pelbevex.data

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app lock: when [lockEnabled], the app starts [locked] and stays so until a biometric or
 * device-credential check calls [unlock]. Settings live in the SharedPreferences file `app_lock`.
 */
object AppLock {
    private const val PREFS = "app_lock"
    private const val KEY_ENABLED = "enabled"
    private const val KEY_TIMEOUT = "timeout"

    private var prefs: SharedPreferences? = null
    private var enabledState by mutableStateOf(false)
    private var lockedState by mutableStateOf(false)
    private var timeoutState by mutableStateOf(0)

    private var authenticatingState by mutableStateOf(false)

    /** True while the system authentication prompt is showing (the activity pauses for it). */
    var authenticating: Boolean
        get() = authenticatingState
        @JvmName("updateAuthenticating") set(value) {
            authenticatingState = value
        }

    fun setAuthenticating(value: Boolean) {
        authenticatingState = value
    }

    /** Loads the setting; an enabled lock starts locked. Runs once at start-up. */
    fun init(context: Context) {
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = p
        enabledState = p.getBoolean(KEY_ENABLED, false)
        timeoutState = p.getInt(KEY_TIMEOUT, 0)
        lockedState = enabledState
    }

    var lockEnabled: Boolean
        get() = enabledState
        set(value) {
            enabledState = value
            if (!value) lockedState = false
            prefs?.edit()?.putBoolean(KEY_ENABLED, value)?.apply()
        }

    /** The same setting as [lockEnabled]. */
    val enabled: Boolean get() = enabledState

    val locked: Boolean get() = enabledState && lockedState

    fun unlock() {
        lockedState = false
    }

    /** Seconds in the background after which the app locks again. */
    val timeout: Int get() = timeoutState

    /** When the app last went to the background (0 while in the foreground or authenticating). */
    private var leftAt = 0L

    /** The app left the foreground; the system prompt pausing it does not count. */
    fun onBackground() {
        if (!authenticatingState) leftAt = System.currentTimeMillis()
    }

    /** The app came back: it locks again when it stayed away [timeout] seconds or longer. */
    fun onForeground() {
        if (leftAt != 0L && enabledState && System.currentTimeMillis() - leftAt >= timeoutState * 1000L) lockedState = true
        leftAt = 0L
    }

    fun setTimeout(seconds: Int) {
        timeoutState = seconds
        prefs?.edit()?.putInt(KEY_TIMEOUT, seconds)?.apply()
    }
}
