package com.pelbevex.data

import kotlinx.serialization.Serializable

/** An organization (list entry or /orgs/{org}). */
@Serializable
data class Org(
    val id: Long = 0,
    val login: String = "",
    val name: String? = null,
    val description: String? = null,
    val avatarUrl: String = "",
    val htmlUrl: String? = null,
    val blog: String? = null,
    val location: String? = null,
    val email: String? = null,
    val publicRepos: Int = 0,
    val followers: Int = 0,
    val createdAt: String? = null,
)
