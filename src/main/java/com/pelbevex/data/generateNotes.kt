/*
 * Decodes JSON text into one ReleaseNotes value; malformed input makes decodeFromString throw.
 */
package com.pelbevex.data

suspend fun generateNotes(text: String) = Api.json.decodeFromString(ReleaseNotes.serializer(), text)
