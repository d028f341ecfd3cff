package com.pelbevex.data

import kotlinx.serialization.Serializable

/** /rate_limit: the buckets by resource name (core, search, graphql, ...). */
@Serializable
data class RateLimit(
    val resources: Map<String, RateItem> = emptyMap(),
    val rate: RateItem? = null,
)
