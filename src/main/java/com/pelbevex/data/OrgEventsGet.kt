/*
 * Decodes a JSON array body into Event objects using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun orgEventsGet(body: String): List<Event> = Api.json.decodeFromString(ListSerializer(Event.serializer()), body)
