package com.pelbevex.data

import kotlinx.serialization.Serializable

/** One account's history: recently opened repositories and past searches, newest first. */
@Serializable
data class HistoryData(
    val repositories: List<RecentRepository> = emptyList(),
    val searches: List<SearchHistoryEntry> = emptyList(),
)
