package com.pelbevex.data

/**
 * Decodes a single branch's JSON body into a Branch via Api.json.
 */
suspend fun branchGet(body: String): Branch =
    Api.json.decodeFromString(Branch.serializer(), body)
