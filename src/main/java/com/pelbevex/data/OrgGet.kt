/*
 * Decodes a JSON body into a single Org using Api.json.
 */
package com.pelbevex.data

suspend fun orgGet(body: String): Org = Api.json.decodeFromString(Org.serializer(), body)
