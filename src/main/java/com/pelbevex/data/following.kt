/*
 * Decodes a JSON array body into a List of User values via Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

suspend fun following(body: String) = Api.json.decodeFromString(ListSerializer(User.serializer()), body)
