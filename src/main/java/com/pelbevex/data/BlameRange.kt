package com.pelbevex.data

/**
 * Lines start..end (1-based, inclusive) of a file, last changed by [commit]: its author's name
 * or login, avatar URL, first message line and date.
 */
data class BlameRange(
    val start: Int,
    val end: Int,
    val commit: String,
    val author: String = "",
    val avatar: String? = null,
    val message: String = "",
    val date: String? = null,
)
