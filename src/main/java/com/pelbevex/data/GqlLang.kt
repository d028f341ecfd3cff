/*
 * Serializable language entry; an absent name decodes as empty and an absent color as null.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class GqlLang(
    val name: String = "",
    val color: String? = null,
)
