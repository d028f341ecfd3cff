/*
 * Decodes a JSON array body into a list of Invitation values using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun GitHubRepoInvitations(body: String): List<Invitation> = Api.json.decodeFromString(ListSerializer(Invitation.serializer()), body)
