package com.pelbevex.data

/** The author of a discussion or comment; null on the model when the account was deleted. */
data class DiscussionAuthor(
    val login: String,
    val avatarUrl: String = "",
)
