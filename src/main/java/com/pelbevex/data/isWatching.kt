/*
 * Decodes a JSON body with Api.json, using the serializer that e0_2.serializer() returns.
 */
package com.pelbevex.data

import app.json.e0_2

suspend fun isWatching(body: String) = Api.json.decodeFromString(e0_2.serializer(), body)
