/*
 * Builds small JSON request bodies and relative URL paths for notification subscription and
 * repository read-marker requests, each function being pure and inserting its arguments as given.
 */
package com.pelbevex.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Request body `{"ignored": <muted>}`. */
fun subscriptionBody(muted: Boolean): JsonObject = buildJsonObject {
    // The value is a JSON boolean rather than a string, so it serializes as bare true or false.
    put("ignored", muted)
}

/** Request body `{"last_read_at": <lastReadAt>}`. */
fun repoReadBody(lastReadAt: String): JsonObject = buildJsonObject {
    // The timestamp is stored as a JSON string exactly as passed; no format is checked here.
    put("last_read_at", lastReadAt)
}

/** `/repos/$owner/$repo/notifications`. */
fun repoNotificationsPath(owner: String, repo: String): String =
    buildString {
        append("/repos/")
        append(owner)
        append('/')
        append(repo)
        append("/notifications")
    }

/** `/notifications/threads/$id/subscription`. */
fun threadSubscriptionPath(id: String): String =
    "/notifications/threads/$id/subscription"
