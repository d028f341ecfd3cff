package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * An entry of the contents API: a file (with base64 content when asked for one file), a
 * directory, a symlink or a submodule.
 */
@Serializable
data class Content(
    /** file, dir, symlink or submodule. */
    val type: String = "file",
    val name: String = "",
    val path: String = "",
    val sha: String = "",
    val size: Long = 0,
    val url: String? = null,
    val htmlUrl: String? = null,
    val downloadUrl: String? = null,
    val content: String? = null,
    val encoding: String? = null,
    val target: String? = null,
)
