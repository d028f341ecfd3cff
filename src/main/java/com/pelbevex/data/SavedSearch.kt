package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A saved search: a name, a display icon, and the query it runs. */
@Serializable
data class SavedSearch(
    val id: String,
    val name: String,
    /** Icon name; defaults to `search`. */
    val icon: String = "search",
    val query: IssueQuery = IssueQuery(),
)
