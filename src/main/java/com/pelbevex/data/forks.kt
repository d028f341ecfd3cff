/*
 * Decodes a JSON array body into a List of Repo, one per element.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun forks(body: String) = Api.json.decodeFromString(ListSerializer(Repo.serializer()), body)
