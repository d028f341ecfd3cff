package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.IssueUiUtils
import com.pelbevex.nav.Loader

/**
 * The state of a [loader]'s load: the spinner while its first value loads, the error with a retry while it has
 * failed without a value, else [content] given the value (as IssueUiUtils.StateContent does for a task).
 */
@Composable
fun <T> LoadableContent(loader: Loader<T>, modifier: Modifier, content: @Composable (T) -> Unit) {
    val value = loader.state.value
    val error = loader.error()
    when {
        value != null -> Box(modifier) { content(value) }
        error != null -> IssueUiUtils.ErrorStateView(error, modifier.fillMaxSize(), onRetry = { loader.refresh(true) })
        else -> IssueUiUtils.LoadingIndicator(modifier.fillMaxSize())
    }
}
