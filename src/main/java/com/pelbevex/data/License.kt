package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class License(
    val key: String = "",
    val name: String = "",
    val spdxId: String? = null,
)
