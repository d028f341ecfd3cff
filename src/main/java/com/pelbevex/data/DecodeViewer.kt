package com.pelbevex.data

/**
 * Parses one JSON object into a User, the same type decodeUser produces.
 */
internal fun decodeViewer(body: String): User =
    Api.json.decodeFromString<User>(body)
