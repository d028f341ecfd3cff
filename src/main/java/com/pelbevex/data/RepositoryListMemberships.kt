/*
 * Bundles one repository's starred flag, its star lists and its memberships.
 */
package com.pelbevex.data

data class RepositoryListMemberships(
    val repositoryId: String,
    val starred: Boolean,
    val lists: List<GitHubStarList>,
    val memberships: Set<String>,
)
