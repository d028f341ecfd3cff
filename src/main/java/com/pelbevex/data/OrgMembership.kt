/*
 * Serializable membership record; every field has a default, so input missing any field still
 * decodes.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class OrgMembership(
    val state: String = "",
    val role: String = "",
    val organization: Org = Org(),
)
