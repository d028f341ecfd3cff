/*
 * Decodes a JSON body into a single Gist using Api.json.
 */
package com.pelbevex.data

suspend fun gist(body: String) = Api.json.decodeFromString(Gist.serializer(), body)
