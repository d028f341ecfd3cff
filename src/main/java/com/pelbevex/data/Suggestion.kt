package com.pelbevex.data

/** A suggested replacement text for the lines startLine..endLine. */
class Suggestion(
    val startLine: Int,
    val endLine: Int,
    val newText: String,
)
