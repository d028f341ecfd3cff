/*
 * One fetched page: its items, the next cursor or null, and the over-limit flag.
 */
package com.pelbevex.data

data class StarFeedPage(
  val items: List<StarFeedItem>,
  val nextCursor: String?,
  val truncated: Boolean
)
