package com.pelbevex.nav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.pelbevex.data.Session
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A screen's load of one value: runs [block] in [scope] as soon as it is made, and again on each
 * [refresh] (the flag says whether the user asked for fresh data). The value, the error text and
 * the loading flag are observable state, so a screen reading them recomposes when a load ends.
 *
 * Screens read the value under several names ([state], [data], [content], [result]) and start a new load
 * under several ([refresh], [load], [setLoading], [set]).
 */
class Loader<out T>(
    private val scope: CoroutineScope,
    private val block: suspend (Boolean) -> T,
) {
    private val valueState: MutableState<@UnsafeVariance T?> = mutableStateOf(null)
    private val errorState = mutableStateOf<String?>(null)
    private val loadingState = mutableStateOf(false)
    private val refreshingState = mutableStateOf(false)
    private var job: Job? = null
    private var version = 0

    // A load that started under another signed-in session does not publish its result.
    private val generation = Session.generation

    val state: State<T?> get() = valueState
    val data: State<T?> get() = valueState
    val content: State<T?> get() = valueState
    val result: State<T?> get() = valueState

    /** The message of the last load's failure, or null. */
    fun error(): String? = errorState.value

    /** [error], as the upload screen's body reads it (app.ui4.WriteTargetPanel). */
    fun errorMessage(): String? = error()

    fun isLoading(): Boolean = loadingState.value

    /** [isLoading], as the author's commits card reads it (app.ui3.Overview8). */
    fun isRunning(): Boolean = isLoading()

    /** Loads again after a failure (app.ui3.Overview8's 重试). */
    fun retry() = refresh(false)

    /** True while a load the user asked for (a pull to refresh) runs. */
    fun isRefreshing(): Boolean = refreshingState.value

    init {
        refresh(false)
    }

    /**
     * Starts a new load; a load still running is cancelled, and only the latest one publishes its
     * value or error. The last value stays shown while the new one loads.
     */
    fun refresh(force: Boolean = false) {
        if (Session.generation != generation) return
        val v = ++version
        job?.cancel()
        loadingState.value = true
        refreshingState.value = force
        errorState.value = null
        job = scope.launch {
            try {
                val value = withContext(Dispatchers.Default) { block(force) }
                if (v == version && Session.generation == generation) valueState.value = value
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (v == version && Session.generation == generation) errorState.value = e.message ?: e.javaClass.simpleName
            } finally {
                if (v == version) {
                    loadingState.value = false
                    refreshingState.value = false
                }
            }
        }
    }

    fun load(force: Boolean) = refresh(force)

    fun setLoading(force: Boolean) = refresh(force)

    fun set(force: Boolean) = refresh(force)

    /** [refresh] under the name the comment submit job calls once a comment has posted. */
    fun reload(force: Boolean) = refresh(force)
}

/** A [Loader] of any value, for the screens that name the type without its value type. */
typealias AnyLoader = Loader<Any?>

/** A [Loader] of a list, for the screens that name the type without its value type and read a list. */
typealias ListLoader = Loader<List<Any?>>
