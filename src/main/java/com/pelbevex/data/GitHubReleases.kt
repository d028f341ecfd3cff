/*
 * Decodes a JSON array body into a list of Release values using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun GitHubReleases(body: String): List<Release> = Api.json.decodeFromString(ListSerializer(Release.serializer()), body)
