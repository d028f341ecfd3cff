package com.pelbevex.data

import kotlinx.serialization.json.JsonObject

/**
 * 批量拉 PR 的评审 / CI 状态：用一页 PR 的编号批量取 `reviewDecision` +
 * 头 commit 的 `statusCheckRollup`。
 */
internal object PullStatusQuery {

    /** GraphQL 操作名。 */
    const val NAME = "PelbeVexPullStatuses"

    /** 从 GitHub statusCheckRollup 的 state 串解析 CI 状态。 */
    fun ciStateOf(raw: String?): PullCiState = when (raw) {
        "SUCCESS" -> PullCiState.SUCCESS
        "FAILURE", "ERROR" -> PullCiState.FAILURE
        "PENDING", "EXPECTED" -> PullCiState.PENDING
        else -> PullCiState.NONE
    }

    /** 从 GitHub reviewDecision 串解析评审状态。 */
    fun reviewStateOf(raw: String?): PullReviewState = when (raw) {
        "APPROVED" -> PullReviewState.APPROVED
        "CHANGES_REQUESTED" -> PullReviewState.CHANGES_REQUESTED
        "REVIEW_REQUIRED" -> PullReviewState.REVIEW_REQUIRED
        else -> PullReviewState.NONE   // 含 null
    }

    /** 为数字 number 生成别名片段（p<number> 是 repository.pullRequest(number:) 的别名）。 */
    private fun pullRequestFragment(number: Int): String =
        "p$number: pullRequest(number: $number) { " +
            "id reviewDecision " +
            "commits(last: 1) { nodes { commit { statusCheckRollup { state } } } } }"

    /**
     * 一次性构建大 query：`repository(owner:name:)` 下挂一批 `p<number>: pullRequest(number:
     * <number>) {…}` 别名；`owner`/`name` 作为变量传入。
     */
    fun build(numbers: List<Int>): String {
        // One aliased fragment per number: [3, 7] gives "p3: pullRequest(number: 3) {…} p7:
        // pullRequest(number: 7) {…}".
        val fragments = numbers.joinToString(" ") { pullRequestFragment(it) }
        return buildString {
            // The escaped dollar sign emits a literal GraphQL variable; owner and name travel as
            // variables, while numbers are inlined.
            append("query ").append(NAME).append("(\$owner: String!, \$name: String!) { ")
            append("repository(owner: \$owner, name: \$name) { ")
            append(fragments).append(" } }")
        }
    }

    /**
     * 从响应取一组 PR 的状态，键为 PR node id。
     * 缺字段或 id 为空白的跳过。
     */
    fun parse(data: JsonObject, numbers: List<Int>): Map<String, PullStatus> {
        // No repository object yields an empty map, so nothing is cached.
        val repo = data.obj("repository") ?: return emptyMap()
        val result = LinkedHashMap<String, PullStatus>()
        for (number in numbers) {
            // A number without an object under its alias is skipped.
            val el = repo.obj("p$number") ?: continue
            val prId = el.str("id")
            if (prId == null || prId.isBlank()) continue   // 缺 id / 空白 id 都跳过
            // reviewDecision 在该 PR 上；CI 状态要再向下穿 commits（最后一个 commit 的 state）。
            val ciRollup = el.obj("commits")?.arr("nodes")?.objects()?.firstOrNull()?.obj("commit")?.obj("statusCheckRollup")
            val rawReview = el.str("reviewDecision")
            val rawCi = ciRollup.str("state")
            // Unrecognised or absent state strings map to NONE.
            result[prId] = PullStatus(reviewStateOf(rawReview), ciStateOf(rawCi))
        }
        // Entries follow the order of numbers.
        return result
    }
}
