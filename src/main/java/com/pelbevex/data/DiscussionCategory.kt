package com.pelbevex.data

/** A discussion category; answerable categories (Q&A) let a comment be marked as the answer. */
data class DiscussionCategory(
    val id: String,
    val name: String,
    val emoji: String = "",
    val description: String = "",
    val isAnswerable: Boolean = false,
)
