/*
 * Serializable owner record whose login decodes as empty when absent.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class GqlOwner(val login: String = "")
