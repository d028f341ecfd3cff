/*
 * Loads one page of project summaries for an owner through cursor-based paging.
 */
package app.ui4

import app.actions.NotificationActionsCoroutine
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.GraphQlCursors
import com.pelbevex.data.ProjectOwnerKind
import com.pelbevex.data.ProjectSummary

internal class ProjectPageFetcher(
    private val cursors: GraphQlCursors,
    private val ownerKind: ProjectOwnerKind,
    private val login: String,
    private val projectName: String,
) {
    /**
     * Each call builds a fresh fetch function that maps an optional cursor string to a page, and
     * hands it with the page number to cursors.page.
     */
    suspend operator fun invoke(
        page: Int,
        refresh: Boolean,
    ) = cursors.page<ProjectSummary>(
        page,
        NotificationActionsCoroutine(
            ownerKind,
            login,
            projectName,
            null,
            25,
        ) as suspend (String?) -> DiscussionPage<*>,
    )
}
