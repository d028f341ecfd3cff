package app.ui4

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

/**
 * Whether a thread was read and kept on this device before it was marked done (app.screen.ActionTask kind 6), with
 * the [job] that waits for the undo and whether that wait is over ([committed]: undo no longer applies).
 */
data class DoneSnapshot(val wasRead: Boolean, val wasRetained: Boolean) {
    var job: Job? = null
    val committed = mutableStateOf(false)
}
