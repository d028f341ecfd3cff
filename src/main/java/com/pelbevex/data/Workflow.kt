package com.pelbevex.data

import kotlinx.serialization.Serializable

/** An Actions workflow; path is the YAML file, state "active" or "disabled_*". */
@Serializable
data class Workflow(
    val id: Long = 0,
    val name: String = "",
    val path: String = "",
    val state: String = "",
    val htmlUrl: String = "",
    val badgeUrl: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
