package com.pelbevex.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The repo's watch subscription at {repoPath}/subscription:
//  • Watching      → PUT subscribed=true,  ignored=false
//  • Participating → DELETE
//  • Ignored       → PUT subscribed=false, ignored=true
object SubscriptionSettings {

    /** null means "Participating", which is DELETE'd rather than PUT. */
    fun body(mode: SubscriptionMode): JsonObject? = when (mode) {
        // Returning null here is what makes set() send DELETE instead of PUT, so this branch must
        // stay first.
        SubscriptionMode.Participating -> null
        else ->
            JsonObject(
                mapOf(
                    "subscribed" to JsonPrimitive(mode == SubscriptionMode.Watching),
                    "ignored" to JsonPrimitive(mode == SubscriptionMode.Ignored),
                )
            )
    }

    /** The repo's watch subscription; a 404 means "Participating". */
    suspend fun current(owner: String, repo: String): SubscriptionMode = try {
        val r = Api.call("GET", "${CodeReading.repoPath(owner, repo)}/subscription", idempotent = true)
        val body = Api.ensureOk(r).body
        // Decoding runs on the IO dispatcher so a large body is not parsed on the caller's thread.
        val sub = withContext(Dispatchers.IO) {
            Api.json.decodeFromString(RepositorySubscription.serializer(), body)
        }
        sub.mode
    } catch (e: ApiException) {
        // Only 404 maps to Participating; every other API error propagates to the caller.
        if (e.code == 404) SubscriptionMode.Participating else throw e
    }

    /** Apply the picked mode: DELETE for "Participating", else PUT the flags. */
    suspend fun set(owner: String, repo: String, mode: SubscriptionMode) {
        val path = "${CodeReading.repoPath(owner, repo)}/subscription"
        val body = body(mode)
        if (body != null) {
            Api.exec("PUT", path, body)
        } else {
            val r = Api.call("DELETE", path)
            // Tolerating 404 makes switching to Participating succeed even when no subscription
            // exists to remove; any other failure status still throws.
            if (r.code != 404) Api.ensureOk(r) // a 404 is tolerated
        }
    }
}
