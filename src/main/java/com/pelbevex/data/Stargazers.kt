package com.pelbevex.data

/**
 * One page of a repository's stargazers from the `/stargazers` endpoint,
 * 30 per page. [force] is passed on to the read.
 */
suspend fun GitHub.stargazers(owner: String, name: String, page: Int, force: Boolean = false): List<User> =
    Api.get("${GitHub.repoPath(owner, name)}/stargazers?per_page=30&page=$page", force = force)
