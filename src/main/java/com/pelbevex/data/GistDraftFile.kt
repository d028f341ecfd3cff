package com.pelbevex.data

/**
 * One file of the gist editor. original is the file name on the server (null for a new file);
 * a truncated file was not loaded in full, so its content is a placeholder that is never sent.
 */
data class GistDraftFile(
    val original: String? = null,
    val filename: String = "",
    val content: String = "",
    val truncated: Boolean = false,
    val originalContent: String? = null,
)
