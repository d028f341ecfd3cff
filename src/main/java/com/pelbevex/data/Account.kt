/*
 * Serializable account record where only login is required; avatar URL, tokens, expiry, client id
 * and scopes fall back to their defaults when absent.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class Account(
    val login: String,
    val avatarUrl: String = "",
    val tk: String = "",
    val refreshTk: String = "",
    val expiresAt: Long = 0L,
    val clientId: String = "",
    val scopes: String = "",
)
