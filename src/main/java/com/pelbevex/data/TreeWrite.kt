package com.pelbevex.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** One blob entry of a tree write; [payload] builds its JSON object. */
public data class TreeWrite(val path: String, val mode: String, val sha: String) {
    /**
     * The type is always "blob", whatever mode is given; path, mode and sha go in unchanged as
     * strings.
     */
    public fun payload(): JsonObject = JsonObject(
        mapOf(
            "path" to JsonPrimitive(path),
            "mode" to JsonPrimitive(mode),
            "type" to JsonPrimitive("blob"),
            "sha" to JsonPrimitive(sha),
        )
    )
}
