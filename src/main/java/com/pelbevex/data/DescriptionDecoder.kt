/*
 * Parses repository JSON text into a Repo using the shared Api.json configuration.
 */
package com.pelbevex.data

internal object DescriptionDecoder {
    fun decode(text: String): Repo = Api.json.decodeFromString(Repo.serializer(), text)
}
