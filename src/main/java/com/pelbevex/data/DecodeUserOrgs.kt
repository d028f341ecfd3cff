package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

/**
 * Parses a JSON array of organizations into Org values via Api.json.
 */
internal fun decodeUserOrgs(body: String): List<Org> =
    Api.json.decodeFromString(ListSerializer(Org.serializer()), body)
