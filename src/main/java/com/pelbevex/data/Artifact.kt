package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A build artifact of a workflow run; archiveDownloadUrl redirects to the zip. */
@Serializable
data class Artifact(
    val id: Long = 0,
    val name: String = "",
    val sizeInBytes: Long = 0,
    val expired: Boolean = false,
    val archiveDownloadUrl: String = "",
    val createdAt: String? = null,
    val expiresAt: String? = null,
)
