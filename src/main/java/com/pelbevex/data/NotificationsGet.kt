/*
 * Decodes a JSON array body into Notification objects using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun notificationsGet(body: String): List<Notification> = Api.json.decodeFromString(ListSerializer(Notification.serializer()), body)
