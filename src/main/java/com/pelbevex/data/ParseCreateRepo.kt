/*
 * Decodes the response text into a Repo with the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseCreateRepo(text: String): Repo =
    Api.json.decodeFromString(Repo.serializer(), text)
