package com.pelbevex.data

import kotlinx.serialization.Serializable

/** One step of a job. */
@Serializable
data class Step(
    val number: Int = 0,
    val name: String = "",
    val status: String = "",
    val conclusion: String? = null,
    val startedAt: String? = null,
    val completedAt: String? = null,
)
