package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A commit status (the older statuses API): state is success, failure, error or pending. */
@Serializable
data class CommitStatus(
    val id: Long = 0,
    val state: String = "",
    val context: String = "",
    val description: String? = null,
    val targetUrl: String? = null,
    val creator: User? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
