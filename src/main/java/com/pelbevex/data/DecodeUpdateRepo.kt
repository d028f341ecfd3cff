package com.pelbevex.data

/**
 * Turns a single repository JSON object into one Repo, not a list.
 */
internal fun decodeUpdateRepo(text: String): Repo =
    Api.json.decodeFromString<Repo>(text)
