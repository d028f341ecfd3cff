/*
 * Adds a single item to a lazy list, and that item draws the repository screen content. It passes
 * along the task runner, repo, theme, context, navigator, selected category list and filter
 * captured at construction.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.nav.NavigationController
import app.nav.AnyTaskRunner as TaskRunner
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui3.TrafficComposables
import app.ui.screens.ComposeBlockLambda
import app.ui.screens2.ScreenSections
import app.nav2.ScreenLambda
import g2.*
import kotlin.Any as Json

private class PagedHeaderContent constructor(private val task: TaskRunner,

    private val repo: String,

    private val theme: ThemeColors,

    private val context: Context,

    private val navigator: NavigationController,

    private val selectedCategory: List<Json>,

    private val filter: g2.c1_2,
) : (LazyListScope) -> Unit {

        override fun invoke(p1: LazyListScope) = p1.run {
            // Each invoke emits one item without a key, built from the same captured values every
            // time.
            item { GitHubScreenLambda(task,
                repo,
                theme,
                context,
                navigator,
                selectedCategory,
                filter) }
    }
}
