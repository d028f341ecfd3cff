/*
 * Serializable proxy settings, with the mode kept as plain text.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class NetworkBackup(
    val mode: String = "System",
    val host: String = "127.0.0.1",
    val port: Int = 7890,
)
