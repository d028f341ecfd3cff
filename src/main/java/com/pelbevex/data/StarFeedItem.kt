/*
 * Pairs a parsed repository with its star timestamp, which is empty when absent.
 */
package com.pelbevex.data

data class StarFeedItem(val repo: Repo, val starredAt: String)
