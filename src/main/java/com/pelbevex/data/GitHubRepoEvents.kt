package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

// ── Activity ─────────────────────────────────────────────────────────────────
suspend fun GitHubRepoEvents(body: String): List<Event> = Api.json.decodeFromString(ListSerializer(Event.serializer()), body)
