/*
 * OAuth token with refresh token, expiry, client id and optional previous token.
 */
package com.pelbevex.data

data class OAuthCredentials(
    val token: String,
    val refreshToken: String,
    val expiresAt: Long,
    val clientId: String,
    val previousToken: String? = null
)
