package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A repository invitation (received by the viewer or pending on a repository). */
@Serializable
data class Invitation(
    val id: Long = 0,
    val repository: Repo = Repo(),
    val invitee: User? = null,
    val inviter: User? = null,
    /** read, triage, write, maintain or admin. */
    val permissions: String = "",
    val expired: Boolean = false,
    val htmlUrl: String = "",
    val createdAt: String? = null,
)
