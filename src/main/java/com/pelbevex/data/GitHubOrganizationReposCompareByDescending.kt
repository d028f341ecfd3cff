/*
 * Orders repos most recent first by pushedAt, else updatedAt, else createdAt; swapped parameter
 * names reverse the natural order.
 */
package com.pelbevex.data

import java.util.Comparator

// `compareByDescending`
private class GitHubOrganizationReposCompareByDescending : Comparator<Repo> {
    override fun compare(b: Repo, a: Repo) = selector(a).compareTo(selector(b))
    private fun selector(repo: Repo) = repo.pushedAt ?: repo.updatedAt ?: repo.createdAt.orEmpty()
}
