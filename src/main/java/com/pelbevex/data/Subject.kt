package com.pelbevex.data

import kotlinx.serialization.Serializable

// What a notification thread is about.

@Serializable
data class Subject(
    val title: String = "",
    val url: String? = null,
    val latestCommentUrl: String? = null,
    val type: String = "",
)
