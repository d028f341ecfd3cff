/*
 * Decodes a JSON array body into a list of User via the shared Api.json.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

fun parseCollaborators(body: String): List<User> =
    Api.json.decodeFromString(ListSerializer(User.serializer()), body)
