/*
 * Serializable ref record whose target is read from the JSON key "object".
 */
package com.pelbevex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GitRef(val ref: String = "", @SerialName("object") val target: GitObject = GitObject())
