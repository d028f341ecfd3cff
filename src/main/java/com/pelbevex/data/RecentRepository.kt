package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A repository the user opened, newest first in [HistoryData.repositories]. */
@Serializable
data class RecentRepository(
    val owner: String,
    val name: String,
    val visitedAt: Long = 0L,
) {
    val fullName: String get() = "$owner/$name"
}
