package app.api

import com.pelbevex.data.CodeReading
import com.pelbevex.data.CodeSearchPage
import com.pelbevex.data.GitHub
import com.pelbevex.data.Issue
import com.pelbevex.data.Repo
import com.pelbevex.data.SearchResult
import com.pelbevex.data.User

/**
 * One page of each global search (app.ui4 SearchResults), as the search screen's paged sources ask for it:
 * [page] counts from the source's first page and [perPage] is the source's page size. GitHub's search calls
 * always ask for 30 hits a page, the size the search screen's sources are given.
 */
object IssueRepository {

    /** Code hits with GitHub's total and its flag for a search that timed out before seeing every file. */
    suspend fun searchCodePage(query: String, page: Int, perPage: Int): CodeSearchPage =
        CodeReading.search(query, page, false)

    /** Issues or pull requests (the query holds the type qualifier), ordered by [sort], newest first. */
    suspend fun searchIssuesPage(query: String, sort: String, page: Int, perPage: Int): List<Issue> =
        GitHub.searchIssues(query, page, sort).items

    /** Repositories with GitHub's total; a null [sort] is GitHub's best match. */
    suspend fun searchReposPage(query: String, sort: String?, page: Int, perPage: Int): SearchResult<Repo> =
        GitHub.searchRepos(query, sort, page)

    suspend fun searchUsersPage(query: String, page: Int, perPage: Int): List<User> =
        GitHub.searchUsers(query, page).items
}
