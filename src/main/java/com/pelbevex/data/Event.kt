package com.pelbevex.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An activity event; payload depends on type (PushEvent, IssuesEvent, ...) and stays raw JSON.
 */
@Serializable
data class Event(
    val id: String = "",
    val type: String = "",
    val actor: User = User(),
    val repo: EventRepo = EventRepo(),
    val org: User? = null,
    val payload: JsonObject = JsonObject(emptyMap()),
    val public: Boolean = true,
    val createdAt: String? = null,
)
