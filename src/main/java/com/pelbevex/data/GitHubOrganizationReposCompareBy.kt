/*
 * Orders Repo objects by their fullName values, delegating the actual string comparison, including
 * any null handling, to the injected Comparator of nullable strings.
 */
package com.pelbevex.data

import java.util.Comparator

// `compareBy`
private class GitHubOrganizationReposCompareBy(
    private val comparator: java.util.Comparator<String?>,
) : Comparator<Repo> {
    override fun compare(a: Repo, b: Repo) = comparator.compare(selector(a), selector(b))
    private fun selector(repo: Repo) = repo.fullName
}
