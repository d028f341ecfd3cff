/*
 * Plain value pair of a review id and its comment count.
 */
package com.pelbevex.data

data class PendingReview(val id: Long, val commentCount: Int)
