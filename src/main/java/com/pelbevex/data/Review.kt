package com.pelbevex.data

import kotlinx.serialization.Serializable

/** PR 评审的投影。 */
@Serializable
data class Review(
    val id: Long = 0,
    val user: User? = null,
    val body: String? = null,
    val bodyHtml: String? = null,
    /** 评审状态，如 PENDING。 */
    val state: String = "",
    val submittedAt: String? = null,
)
