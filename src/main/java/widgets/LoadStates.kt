package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nav.TaskRunner
import app.ui3.IssueUiUtils

/** A screen's empty state: [text] under the [icon] (app.ui4.DiscussionsContent: Discussions not enabled). */
@Composable
fun EmptyContent(text: String, icon: Int) = IssueUiUtils.EmptyStateView(text, icon)

/**
 * What [task] loaded, drawn by [content] in [modifier]; until then its spinner, or its error with 重试 (a load
 * again), as app.ui4.DiscussionsContent draws the repository's discussions.
 */
@Composable
fun <T> LoadStateContent(task: TaskRunner<T>, modifier: Modifier, content: @Composable (T) -> Unit) {
    val result = task.result
    val error = task.error
    when {
        result != null -> Box(modifier) { content(result) }
        error != null -> IssueUiUtils.ErrorStateView(error, modifier.fillMaxSize(), onRetry = { task.refresh() })
        else -> IssueUiUtils.LoadingIndicator(modifier.fillMaxSize())
    }
}
