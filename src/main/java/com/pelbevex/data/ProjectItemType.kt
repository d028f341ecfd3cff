/*
 * Maps a raw item type string, or the fallback when it is null, to an item kind, treating anything
 * unrecognised as Redacted.
 */
package com.pelbevex.data

enum class ProjectItemType {
    Issue, PullRequest, DraftIssue, Redacted;

    companion object {
        fun of(raw: String?, fallback: String?): ProjectItemType {
            // Accepts both the uppercase enum spelling and the type-name spelling.
            val key = raw ?: fallback
            // The fallback is read only when raw is null, so of("X", "ISSUE") gives Redacted.
            return when (key) {
                "Issue", "ISSUE" -> Issue
                "PullRequest", "PULL_REQUEST" -> PullRequest
                "DraftIssue", "DRAFT_ISSUE" -> DraftIssue
                else -> Redacted
            }
        }
    }
}
