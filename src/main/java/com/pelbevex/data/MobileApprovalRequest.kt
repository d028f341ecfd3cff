/*
 * Holds one approval request, compared field by field through data-class equality.
 */
package com.pelbevex.data

data class MobileApprovalRequest(
    val id: Int,
    val payload: String,
    val challengeRequired: Boolean,
    val type: String
)
