package com.pelbevex.data

import android.content.Context

/** The mobile approval feature as the polling service (SuspendTaskLambda kind 3) checks it. */
object MobileApproval {
    /** Whether approval is switched on (settings); the service stops once it is off. */
    fun enabled(context: Context): Boolean = MobileApprovalMonitor.state.value.enabled
}
