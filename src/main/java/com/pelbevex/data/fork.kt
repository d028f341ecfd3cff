/*
 * Decodes JSON text into a single Repo object through Api.json.
 */
package com.pelbevex.data

suspend fun fork(text: String) = Api.json.decodeFromString(Repo.serializer(), text)
