package app.nav

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.staticCompositionLocalOf
import app.dispatch.errorMessage
import app.ui3.IssueUiUtils.showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The [TaskRunner] retained under [key] for the current screen, running [load] in a scope that
 * ends with the screen. The first load starts when the runner is made; [TaskRunner.reload] runs it
 * again.
 */
@Composable
fun <T> rememberLoad(key: String, load: suspend () -> T): TaskRunner<T> =
    retain(key) { TaskRunner<T>(CoroutineScope(Job(job) + Dispatchers.Main.immediate)) { load() }.also { it.refresh() } }

/** The map [init] makes, retained under [key] for the current screen, so it outlives leaving the composition. */
@Composable
fun <K, V> rememberSavedMap(key: String, init: () -> SnapshotStateMap<K, V>): SnapshotStateMap<K, V> =
    retain(key) { init() }

/**
 * Runs the one-off actions of the screens (send, delete, resolve) outside the composition; a
 * failure other than a cancel is shown as a toast with its message.
 */
class ActionRunner(private val scope: CoroutineScope) {
    fun launch(context: Context, block: suspend () -> Unit): Job = scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showToast(context, errorMessage(e))
        }
    }
}

/** The [ActionRunner] of the composition: one on the main thread that outlives the screens unless another is provided. */
val LocalActionRunner = staticCompositionLocalOf { ActionRunner(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)) }
