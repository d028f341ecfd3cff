package com.pelbevex.data

/**
 * Turns a single release JSON object into a Release; parse failures propagate to callers.
 */
internal fun decodeUpdateRelease(text: String): Release =
    Api.json.decodeFromString<Release>(text)
