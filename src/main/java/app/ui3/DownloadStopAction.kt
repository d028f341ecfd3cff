package app.ui3

import androidx.compose.runtime.MutableState
import com.pelbevex.data.DownloadTask

/**
 * The download menu's "delete local file" entry (kind 0, the only one built): closes the menu and puts the task
 * in [target], which asks for confirmation before the file is removed.
 */
class DownloadStopAction(
    private val task: DownloadTask,
    private val menuOpen: MutableState<Any?>,
    private val target: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuOpen.value = false
        target.value = task
    }
}
