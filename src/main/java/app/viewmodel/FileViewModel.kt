package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dispatch.errorMessage
import app.ui4.FileFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The source of a rendered file (a Markdown file shown as source, app.ui4.ProjectPageLambda kind 0): the raw text
 * and its highlighted lines as [fetcher] gives them while [enabled] holds, or the error of the last load.
 */
class FileViewModel(
    private val fetcher: FileFetcher,
    private val enabled: MutableState<Boolean>,
    private val scope: CoroutineScope,
) {
    val sourceState = mutableStateOf<Pair<String, Any?>?>(null)
    private val errorState = mutableStateOf<String?>(null)

    fun error(): String? = errorState.value

    /** Loads the source again, past the cache (the retry of the error's button). */
    fun reload() {
        errorState.value = null
        scope.launch {
            try {
                sourceState.value = fetcher.fetchHighlighted(enabled, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = errorMessage(e)
            }
        }
    }
}
