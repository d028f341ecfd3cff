/*
 * Serializable license file path and name; both have defaults, so either key may be absent.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class LicenseFile(
    val path: String = "",
    val name: String = "",
)
