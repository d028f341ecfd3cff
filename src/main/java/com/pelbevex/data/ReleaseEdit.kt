/*
 * Value holding a release's tag, optional target, title, notes, and draft, prerelease and latest
 * flags.
 */
package com.pelbevex.data

data class ReleaseEdit(
    val tag: String,
    val target: String?,
    val title: String,
    val notes: String,
    val draft: Boolean,
    val prerelease: Boolean,
    val latest: Boolean,
)
