/*
 * Searches GitHub for repositories created within the last daysBack days, passing stars as the
 * sort key, and returns only the requested page's items.
 */
package app.ui4

import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import java.time.LocalDate

internal class RecentRepoSearch(private val daysBack: Long) : suspend (Int, Boolean) -> List<Repo> {
    override suspend fun invoke(page: Int, refresh: Boolean): List<Repo> {
        val items = GitHub.searchRepos(
            "created:>" + LocalDate.now().minusDays(daysBack),
            "stars", page, refresh
        ).items
        return items
    }
}
