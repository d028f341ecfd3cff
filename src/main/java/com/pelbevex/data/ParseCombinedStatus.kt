/*
 * Decodes a JSON body into one CombinedStatus using the shared Api.json; malformed input throws.
 */
package com.pelbevex.data

fun parseCombinedStatus(body: String): CombinedStatus =
    Api.json.decodeFromString(CombinedStatus.serializer(), body)
