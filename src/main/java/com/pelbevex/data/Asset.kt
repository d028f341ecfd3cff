package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A file attached to a release.
 */
@Serializable
data class Asset(
    val id: Long = 0,
    val name: String = "",
    val label: String? = null,
    val contentType: String? = null,
    val size: Long = 0,
    val downloadCount: Int = 0,
    val uploader: User? = null,
    /** "sha256:..." when GitHub has computed it. */
    val digest: String? = null,
    val url: String = "",
    val browserDownloadUrl: String = "",
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
