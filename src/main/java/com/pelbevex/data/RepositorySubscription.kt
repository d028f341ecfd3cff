/*
 * Derives one subscription mode from a repository's subscribed and ignored flags.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class RepositorySubscription(val subscribed: Boolean = false, val ignored: Boolean = false) {
    val mode: SubscriptionMode
        get() = when {
            // Checked first, so both flags true yields Ignored.
            ignored -> SubscriptionMode.Ignored
            subscribed -> SubscriptionMode.Watching
            else -> SubscriptionMode.Participating
        }
}
