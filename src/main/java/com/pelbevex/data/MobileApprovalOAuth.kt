// Plain stand-in for mobile sign-in approval, whose protocol the tree does not hold (README "Libraries that are not served").
package com.pelbevex.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Turning on mobile approval through GitHub's OAuth web flow.
 *
 * Plain stand-in: the tree holds no part of the protocol that registers this app as an approving
 * device after the browser sign-in, so [begin] fails with a message (its callers show it) and the
 * [state] stays idle. It lets the sign-in screen and its settings rows run.
 */
object MobileApprovalOAuth {
    private val stateFlow = MutableStateFlow(ApprovalSetupState())

    /** Where turning on mobile approval stands. */
    val state: StateFlow<ApprovalSetupState> get() = stateFlow

    /** Starts the web flow for [purpose] and returns the address to open in the browser. */
    @JvmOverloads
    fun begin(context: Context, purpose: ApprovalOAuthPurpose = ApprovalOAuthPurpose.ApprovalOnly): String {
        stateFlow.value = ApprovalSetupState()
        throw IllegalStateException(app.i18n.Strings.get("无法开始授权"))
    }

    /** Drops an attempt in progress. */
    fun cancel(context: Context) {
        stateFlow.value = ApprovalSetupState()
    }

    /** Starts a failed attempt again. */
    fun retry(context: Context) {
        stateFlow.value = ApprovalSetupState()
    }
}
