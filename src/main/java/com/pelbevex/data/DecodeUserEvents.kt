package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

/**
 * Parses a JSON array of events into Event values, keeping the array order.
 */
internal fun decodeUserEvents(body: String): List<Event> =
    Api.json.decodeFromString(ListSerializer(Event.serializer()), body)
