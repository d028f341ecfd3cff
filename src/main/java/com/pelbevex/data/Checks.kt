package com.pelbevex.data

/**
 * Check runs and commit statuses of one commit, counted together: a run counts as passed when it
 * completed with success, neutral or skipped, failed when it completed otherwise, pending until it
 * completes; a status passes on success, fails on failure or error, and is pending otherwise.
 */
data class Checks(
    val runs: List<CheckRun> = emptyList(),
    val statuses: List<CommitStatus> = emptyList(),
) {
    val total: Int get() = runs.size + statuses.size

    val passed: Int
        get() = runs.count { it.status == "completed" && it.conclusion in PASSING } +
            statuses.count { it.state == "success" }

    val failed: Int
        get() = runs.count { it.status == "completed" && it.conclusion !in PASSING } +
            statuses.count { it.state == "failure" || it.state == "error" }

    val pending: Int get() = total - passed - failed

    private companion object {
        val PASSING = setOf("success", "neutral", "skipped")
    }
}
