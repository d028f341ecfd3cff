/*
 * Decodes a JSON array body into OrgMembership objects using Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun orgInvitationsGet(body: String): List<OrgMembership> = Api.json.decodeFromString(ListSerializer(OrgMembership.serializer()), body)
