/*
 * Decodes a JSON body into a single Release using the shared Api.json instance.
 */
package com.pelbevex.data

suspend fun GitHubRelease(body: String): Release = Api.json.decodeFromString(Release.serializer(), body)
