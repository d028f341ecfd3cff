/*
 * Decodes a JSON array body into Repo objects using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun myReposGet(body: String): List<Repo> = Api.json.decodeFromString(ListSerializer(Repo.serializer()), body)
