package com.pelbevex.data

/** 一条 PR 的评审 / CI 状态。 */
data class PullStatus(
    val review: PullReviewState,
    val ci: PullCiState,
)
