// Plain stand-in for the mobile approval monitor, whose protocol the tree does not hold (README "Libraries that are not served").
package com.pelbevex.data

import android.content.Context
import android.content.Intent
import com.pelbevex.service.MobileApprovalService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Watches GitHub for sign-in requests that this device approves (the settings switch turns it on and off).
 *
 * Plain stand-in: the tree holds no part of the protocol that registers this device and polls for requests, so
 * [activate] records the account that authorized it in the browser as this device, [setEnabled] records the
 * switch in [state] and starts the polling service, whose polls get through and find nothing: no request ever arrives.
 */
object MobileApprovalMonitor {
    private val stateFlow = MutableStateFlow(ApprovalMonitorState())

    /** Whether the monitor is on, and the request waiting for an answer (none here). */
    val state: StateFlow<ApprovalMonitorState> get() = stateFlow

    /** Whether the app is in the foreground, where the polling service (SuspendTaskLambda kind 3) asks more often. */
    @Volatile
    var foreground: Boolean = false

    /** Turns the monitor on or off (the settings switch); on, the polling service starts, and it stops once off. */
    fun setEnabled(context: Context, enabled: Boolean) {
        stateFlow.update { it.copy(enabled = enabled) }
        if (enabled) context.startService(Intent(context, MobileApprovalService::class.java))
    }

    /** This device approves [login]'s sign-ins (the browser authorization, "授权启用"): the monitor shows it and turns on. */
    fun activate(context: Context, login: String) {
        stateFlow.update { it.copy(device = MobileApprovalDevice(login, android.os.Build.MODEL)) }
        setEnabled(context, true)
    }

    /** One poll for a waiting sign-in request (the polling service's step); the stand-in has nothing to ask. */
    suspend fun pollOnce(context: Context) {
        stateFlow.update { it.copy(connected = true) }
    }

    /** Brings up the answer prompt of the waiting request (the card's approve button); none ever waits here, so nothing shows. */
    fun show() {}

    /** Closes the answer prompt of the waiting request (the prompt's dismiss), dropping that request. */
    fun dismiss() {
        stateFlow.update { it.copy(request = null) }
    }
}
