package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The answer to writing or deleting a file through the contents API: the file's new entry (null
 * after a delete) and the commit made.
 */
@Serializable
data class FileCommit(
    val content: Content? = null,
    val commit: ShaRef = ShaRef(),
)
