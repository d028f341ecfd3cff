package com.pelbevex.data

/**
 * Parses one user JSON object into a User through the shared Api.json configuration.
 */
internal fun decodeUser(body: String): User =
    Api.json.decodeFromString<User>(body)
