package com.pelbevex.data

/**
 * What the mobile approval monitor shows: whether it is on and for which [device], the sign-in
 * [request] waiting for an answer, the id of the last one approved, whether the last poll
 * reached GitHub, its [error], and whether an answer is being sent ([busy]).
 */
data class ApprovalMonitorState(
    val enabled: Boolean = false,
    val device: MobileApprovalDevice? = null,
    val request: MobileApprovalRequest? = null,
    val approvedId: Int? = null,
    val connected: Boolean = false,
    val error: String? = null,
    val busy: Boolean = false,
)
