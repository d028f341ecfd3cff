package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

/**
 * Decodes a JSON array body into a List of Branch; an empty array yields an empty list.
 */
suspend fun branchesGet(body: String): List<Branch> =
    Api.json.decodeFromString(ListSerializer(Branch.serializer()), body)
