/*
 * Serializable notification record; every field has a default, so decoding tolerates absent
 * fields.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: String = "",
    val unread: Boolean = false,
    val reason: String = "",
    val updatedAt: String? = null,
    val subject: Subject = Subject(),
    val repository: Repo = Repo(),
)
