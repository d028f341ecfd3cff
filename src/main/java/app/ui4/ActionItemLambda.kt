package app.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.nav.AnyTaskRunner as RunnerState
import app.ui3.IssueUiUtils

/** List item showing an error message with a retry action; the mode selects the layout and the retry. */
internal class ActionItemLambda(
    private val message: String,
    private val isMerging: RunnerState,
    private val mode: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    /** The item as a compiled lambda runs it (the home's sections, app.ui.LazyColumnContent: ErrorRetryContent). */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) { invoke(scope) }

    /**
     * Every mode retries by calling load() on the same RunnerState; the remember key rebuilds the
     * handler when that state object changes.
     */
    @Composable
    @JvmName("content")
    operator fun invoke(scope: LazyItemScope) {
        when (mode) {
            // Mode 0 shows a compact message row.
            0 -> {
                val onRetry = remember(isMerging) { { isMerging.load() } }
                IssueUiUtils.ErrorMessageRow(message, onRetry = onRetry)
            }
            1 -> {
                val modifier = Modifier.fillMaxWidth()
                val onRetry = remember(isMerging) { { isMerging.load() } }
                IssueUiUtils.ErrorStateView(message, modifier, onRetry = onRetry)
            }
            else -> {
                val modifier = Modifier.fillMaxWidth()
                val onRetry = remember(isMerging) { { isMerging.load() } }
                IssueUiUtils.ErrorStateView(message, modifier, onRetry = onRetry)
            }
        }
    }
}
