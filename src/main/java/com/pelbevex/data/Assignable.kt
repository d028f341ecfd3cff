package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A user who can be assigned or asked for review (assignees and collaborators lists). */
@Serializable
data class Assignable(
    val login: String = "",
    val avatarUrl: String = "",
)
