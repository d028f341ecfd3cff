package app.nav

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.dispatch.errorMessage as toApiError
import app.ui.SessionLoader
import com.pelbevex.data.Session
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Owns a screen's whole fetch lifecycle as ONE unit, so it is also
 * SESSION-SCOPED: the per-load `version` below rejects superseded loads, and
 * the generation gates stop a load that started under a previous session from
 * applying its result.
 */
class TaskRunner<T>(
    private val scope: kotlinx.coroutines.CoroutineScope,
    internal val block: suspend (Boolean) -> T,
) {
    var result by mutableStateOf<T?>(null); internal set
    var error by mutableStateOf<String?>(null); private set
    var isLoading by mutableStateOf(false); private set
    var isRefreshing by mutableStateOf(false); private set

    /** [result] as observable state, for the screens that read the value through a State. */
    val state: State<T?> = object : State<T?> {
        override val value: T? get() = result
    }

    /** [state] under the name the gist comments header reads it by (the runner of a gist's comments). */
    val comments: State<T?> get() = state

    /** [state] under the name the review screens read it by. */
    val data: State<T?> get() = state

    /** [state] under the name the star-list page loader reads it by. */
    val value: State<T?> get() = state

    /** [state] under the name the file listing reads its latest commit by (CommitFileList). */
    val content: State<T?> get() = state

    /** [state] under the name a repository page's list reads its languages by (app.ui4.DiscussionContent mode 1). */
    val summary: State<T?> get() = state

    /** The loaded value as lines (a job log's text split at its line ends, a list as it is), as the log menu copies it. */
    val lines: State<List<Any?>?> = object : State<List<Any?>?> {
        override val value: List<Any?>? get() = when (val r = result) { null -> null; is List<*> -> r; else -> r.toString().lines() }
    }

    /** Drops the failure's message (the dismiss of the contributors' statistics note, app.ui4.ScreenLambda kind 2). */
    fun clearMessages() {
        error = null
    }

    /** Loads again (not as a pull-to-refresh), as the review screens call it after a change. */
    fun reload() = refresh()

    /** Loads again after a failure, as the editor's error views call it (WriteScreen). */
    fun retry() = refresh()

    /** Loads again, as the list items' retry action calls it (ActionItemLambda). */
    fun load() = refresh()

    /** Loads again, as a posted comment's completion calls it (app.ui.LazyColumnContent kind 2). */
    fun run(refreshing: Boolean) = refresh(refreshing)

    /** [isLoading], as the home's repository and event sections read it (app.ui.LazyColumnContent). */
    val isRunning: Boolean get() = isLoading

    /** Loads again, as the discussion page's reply calls it once the reply posted (submitThreadReply). */
    @JvmName("loadAgain")
    fun setLoading(refreshing: Boolean) = refresh(refreshing)

    /** [error], for the screens that ask for it as a call. */
    fun error(): String? = error

    /** [error], as the organisation checks' list and the GitHub star lists' header (c2.t3 kind 6) read it. */
    fun errorMessage(): String? = error

    /** [isLoading], as the GitHub star lists' header (c2.t3 kind 6) reads it: create and refresh wait while it runs. */
    fun isBusy(): Boolean = isLoading

    /** [isLoading], for the screens that ask for it as a call. */
    @JvmName("loadingNow")
    fun isLoading(): Boolean = isLoading

    /** [isRefreshing], for the screens that ask for it as a call. */
    @JvmName("refreshingNow")
    fun isRefreshing(): Boolean = isRefreshing

    private var job: kotlinx.coroutines.Job? = null

    // Session generation captured at creation.
    internal val generation = Session.generation
    /**
     * True once the session generation differs from the one captured at construction; it never
     * turns false again.
     */
    private fun stale() = Session.generation != generation

    internal var version = 0

    /**
     * Cancel the current in-flight load, bump the version (so any late result
     * from it is rejected by [refresh]'s guard), and set [result] directly.
     */
    fun complete(data: T) {
        // Bumping first makes any running load fail its version check, so it cannot overwrite this
        // data.
        version++
        job?.cancel()
        result = data
        error = null
        isLoading = false
        isRefreshing = false
    }

    fun refresh(refreshing: Boolean = false) {
        // Session-stale gate (captured generation).
        if (stale()) return
        // Every start takes a new number; only the job holding the latest number may publish
        // state.
        val v = ++version
        job?.cancel()
        isLoading = true
        isRefreshing = refreshing
        error = null
        job = scope.launch {
            try {
                // block runs on Dispatchers.Default, and its result is applied back in the
                // launching scope.
                val data = kotlinx.coroutines.withContext(Dispatchers.Default) { block(refreshing) }
                // Only apply if this is still the latest load AND still this
                // session.
                if (v == version && !stale()) {
                    result = data; error = null
                }
            } catch (e: CancellationException) { throw e
            } catch (e: Throwable) {
                // A superseded or stale failure is dropped, so it never replaces a newer result.
                if (v == version && !stale()) error = e.toApiError()
            } finally {
                // Only the latest load clears the flags; a cancelled older job leaves the newer
                // load's spinner showing.
                if (v == version) { isLoading = false; isRefreshing = false }
            }
        }
    }

    /** No-op while a load is running or once the session generation has
     *  changed. */
    fun loadMore() {
        // Refuses while a load runs, so a page load never cancels an in-flight refresh.
        if (isLoading || stale()) return
        val v = ++version
        job?.cancel()
        job = scope.launch(block = SessionLoader(v, this@TaskRunner))
    }
}

/** A [TaskRunner] of any value, for the screens that name the type without its value type. */
typealias AnyTaskRunner = TaskRunner<Any?>
