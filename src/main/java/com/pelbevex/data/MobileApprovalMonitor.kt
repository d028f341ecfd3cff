// Plain stand-in for the mobile approval monitor, whose protocol the tree does not hold (README "Libraries that are not served").
package com.pelbevex.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Watches GitHub for sign-in requests that this device approves (the settings switch turns it on and off).
 *
 * Plain stand-in, as [MobileApprovalOAuth]: the tree holds no part of the protocol that registers this
 * device and polls for requests, so [setEnabled] only records the switch in [state]; no request ever
 * arrives.
 */
object MobileApprovalMonitor {
    private val stateFlow = MutableStateFlow(ApprovalMonitorState())

    /** Whether the monitor is on, and the request waiting for an answer (none here). */
    val state: StateFlow<ApprovalMonitorState> get() = stateFlow

    /** Turns the monitor on or off (the settings switch). */
    fun setEnabled(context: Context, enabled: Boolean) {
        stateFlow.update { it.copy(enabled = enabled) }
    }

    /** Brings up the answer prompt of the waiting request (the card's approve button); none ever waits here, so nothing shows. */
    fun show() {}

    /** Closes the answer prompt of the waiting request (the prompt's dismiss), dropping that request. */
    fun dismiss() {
        stateFlow.update { it.copy(request = null) }
    }
}
