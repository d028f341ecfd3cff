package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dispatch.errorMessage
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.DiscussionWindow
import com.pelbevex.data.Discussions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The replies of the discussion comment whose replies are expanded, loaded page by page through
 * [Discussions.replies] into a window of at most [maxItems] (the thread list shows [items]; the comment's footer
 * row, CommentSectionContent kind 0, loads more, retries or collapses them). DiscussionContent reads the same
 * pager as CommentPager. Only the newest request may change state.
 */
class RepliesState(private val scope: CoroutineScope, private val maxItems: Int) {
    private var window = DiscussionWindow<DiscussionComment>(maxItems) { it.id }
    private var commentId: String? = null
    private var requestId = 0
    private var loadJob: Job? = null
    private val itemsState = mutableStateOf<List<DiscussionComment>>(emptyList())
    private val loadingState = mutableStateOf(false)
    private val errorState = mutableStateOf<String?>(null)
    private val hasMoreState = mutableStateOf(false)

    /** Set once the window holds [maxItems] replies and more are left on GitHub. */
    val limitReached: MutableState<Boolean> = mutableStateOf(false)

    val isLoading: Boolean get() = loadingState.value

    /** The message of the last failed load, null when it did not fail. */
    val error: String? get() = errorState.value

    fun items(): List<DiscussionComment> = itemsState.value

    fun hasMore(): Boolean = hasMoreState.value

    /**
     * Loads the next page of [comment]'s replies. A comment other than the one loaded so far starts over from the
     * first page it was loaded with (its embedded replies), so the next page follows that one.
     */
    fun load(comment: DiscussionComment) {
        if (comment.id != commentId) {
            reset()
            commentId = comment.id
            comment.replies?.let { accept(it, replace = true) }
        }
        fetch()
    }

    /** Loads again what the last failed load asked for. */
    fun retry() = fetch()

    /** Drops the loaded replies; the next [load] starts over. */
    fun reset() {
        requestId += 1
        loadJob?.cancel()
        loadJob = null
        commentId = null
        window = DiscussionWindow(maxItems) { it.id }
        itemsState.value = emptyList()
        loadingState.value = false
        errorState.value = null
        hasMoreState.value = false
        limitReached.value = false
    }

    private fun accept(page: DiscussionPage<DiscussionComment>, replace: Boolean) {
        window.accept(page, replace)
        itemsState.value = window.items
        hasMoreState.value = window.hasNextPage
        limitReached.value = window.limited
    }

    private fun fetch() {
        val id = commentId ?: return
        if (limitReached.value) return
        val cursor = window.endCursor
        val request = ++requestId
        loadingState.value = true
        errorState.value = null
        loadJob = scope.launch {
            try {
                val page = Discussions.replies(id, cursor)
                if (request == requestId) accept(page, replace = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (request == requestId) errorState.value = e.errorMessage()
            } finally {
                if (request == requestId) loadingState.value = false
            }
        }
    }
}
