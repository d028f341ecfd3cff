package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui3.TrafficComposables
import app.ui.screens.ComposeBlockLambda
import app.ui.screens2.ScreenSections
import app.nav2.ScreenLambda
import g2.*

private class PagedHeaderContent constructor(private val task: TaskRunner,

    private val repo: String,

    private val theme: ThemeColors,

    private val context: Context,

    private val navigator: NavigationController,

    private val selectedCategory: List<Json>,

    private val filter: g2.c1_2,
) : (LazyListScope) -> Unit {

        /**
         * Emits a single item that holds the whole header block.
         */
        override fun invoke(p1: LazyListScope) = p1.run {
            item { GitHubScreenLambda(task,
                repo,
                theme,
                context,
                navigator,
                selectedCategory,
                filter) }
    }
}

private class AccessListContent constructor(private val task: TaskRunner,

    private val members: List<Json>,

    private val theme: ThemeColors,

    private val invitationState: MutableState<*>,

    private val navigator: NavigationController,

    private val owner: String,

    private val memberState: MutableState<*>,
) : (LazyListScope) -> Unit {

        override fun invoke(p1: LazyListScope) = p1.run {
            // A null task result counts as no invitations, so the invitations header and rows are
            // left out entirely.
            val invitations = task.result.value.orEmpty()
            if (invitations.isNotEmpty()) {
                item(content = SearchScreens.invitationsHeader)
                IssueUiUtils.listItems(this, invitations, null) { InvitationRow(theme, invitationState, 1) }
            }

            // The members header is always emitted, even with zero members, and shows the count,
            // e.g. "(0)".
            item { ClearHistoryContent(members, 2)(this) }
            IssueUiUtils.listItems(this, members, null) { ScreenSections(
                navigator,
                owner,
                theme,
                memberState,
                21,
            ) }
    }
}
