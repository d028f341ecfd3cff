/*
 * Pairs a signed-in login with the session generation it came from.
 */
package com.pelbevex.data

data class StarListAccount(
    val login: String,
    val generation: Int
)
