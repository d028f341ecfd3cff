/*
 * Decodes the response text into a FileCommit with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseDeleteFile(text: String): FileCommit =
    Api.json.decodeFromString(FileCommit.serializer(), text)
