package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A GitHub account (user or organization) as the REST API returns it. Only login is always
 * present; the profile fields come with /user and /users/{login}, contributions with the
 * contributors list and roleName with the collaborators list.
 */
@Serializable
data class User(
    val login: String = "",
    val id: Long = 0,
    val avatarUrl: String = "",
    val htmlUrl: String = "",
    /** "User", "Organization" or "Bot". */
    val type: String = "User",
    val name: String? = null,
    val company: String? = null,
    val blog: String? = null,
    val location: String? = null,
    val email: String? = null,
    val bio: String? = null,
    val twitterUsername: String? = null,
    val hireable: Boolean? = null,
    val publicRepos: Int = 0,
    val publicGists: Int = 0,
    val privateGists: Int = 0,
    val ownedPrivateRepos: Int = 0,
    val totalPrivateRepos: Int = 0,
    val followers: Int = 0,
    val following: Int = 0,
    val createdAt: String? = null,
    val contributions: Int = 0,
    val roleName: String? = null,
) {
    /** An organization shown as a user row: the account type goes in as userType. */
    constructor(login: String, avatarUrl: String, userType: String, bio: String?) :
        this(login = login, avatarUrl = avatarUrl, type = userType, bio = bio, name = null)
}
