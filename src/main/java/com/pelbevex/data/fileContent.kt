/*
 * Decodes a JSON body into one Content value using Api.json.
 */
package com.pelbevex.data

suspend fun fileContent(body: String) = Api.json.decodeFromString(Content.serializer(), body)
