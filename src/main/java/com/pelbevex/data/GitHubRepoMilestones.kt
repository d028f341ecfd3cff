/*
 * Decodes a JSON array body into a list of Milestone values using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun GitHubRepoMilestones(body: String): List<Milestone> = Api.json.decodeFromString(ListSerializer(Milestone.serializer()), body)
