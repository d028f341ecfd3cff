/*
 * Decodes a JSON body into one Repo using the shared Api.json instance.
 */
package com.pelbevex.data

suspend fun GitHubRepo(body: String): Repo = Api.json.decodeFromString(Repo.serializer(), body)
