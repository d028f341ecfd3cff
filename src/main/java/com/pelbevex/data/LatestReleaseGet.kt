/*
 * Decodes a JSON body into a single Release using Api.json.
 */
package com.pelbevex.data

suspend fun latestReleaseGet(body: String): Release = Api.json.decodeFromString(Release.serializer(), body)
