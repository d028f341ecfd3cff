package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer

/**
 * Parses a JSON array of repositories with the same Repo serializer the starred list uses.
 */
internal fun decodeUserRepos(body: String): List<Repo> =
    Api.json.decodeFromString(ListSerializer(Repo.serializer()), body)
