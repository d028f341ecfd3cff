package com.pelbevex.data

/**
 * Where turning on mobile approval stands: working ([busy]), waiting for the user to authorize
 * in the browser, a [notice] to show meanwhile, and the [error] of a failed attempt, which may be
 * retried when [canRetry].
 */
data class ApprovalSetupState(
    val busy: Boolean = false,
    val waitingForBrowser: Boolean = false,
    val notice: String? = null,
    val error: String? = null,
    val canRetry: Boolean = false,
)
