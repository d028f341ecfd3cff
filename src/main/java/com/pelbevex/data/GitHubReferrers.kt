/*
 * Decodes a JSON array body into a list of Referrer values using the shared Api.json instance.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun GitHubReferrers(body: String): List<Referrer> = Api.json.decodeFromString(ListSerializer(Referrer.serializer()), body)
