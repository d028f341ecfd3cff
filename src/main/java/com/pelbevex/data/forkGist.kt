/*
 * Decodes JSON text into one Gist using the shared Api.json decoder.
 */
package com.pelbevex.data

suspend fun forkGist(text: String) = Api.json.decodeFromString(Gist.serializer(), text)
