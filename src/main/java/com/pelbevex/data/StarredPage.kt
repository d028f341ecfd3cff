/*
 * One page of starred repositories, its continuation cursor and a truncation flag.
 */
package com.pelbevex.data

data class StarredPage(
    val repos: List<Repo>,
    val nextCursor: String?,
    val truncated: Boolean
)
