/*
 * Builds the entries of one download task's dropdown menu as a composable lambda over a
 * ColumnScope. Which entries appear depends on the task: three entries only for a complete task
 * while not busy, a pause toggle when canTogglePause is set, one of two entries chosen by active,
 * and one entry that is always shown. Every onClick handler receives the task and the shared
 * pendingAction state, and every label receives onAction.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.pelbevex.data.DownloadState
import com.pelbevex.data.DownloadTask
import app.theme.ThemeColors

internal class DownloadTaskMenu(
    val task: DownloadTask,
    val isBusy: Boolean,
    val context: Context,
    val onAction: ThemeColors,
    val pendingAction: MutableState<Any?>,
    val progress: MutableState<Any?>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        p1.run {
            // These three entries are gated together, and only the third receives the progress
            // state as well.
            if (task.state == DownloadState.Complete && !isBusy) {
                DropdownMenuItem(
                    text = DownloadMenuLambda(onAction, 3),
                    onClick = DownloadFileActions(context, task, pendingAction, 1)
                )
                DropdownMenuItem(
                    text = DownloadMenuLambda(onAction, 4),
                    onClick = DownloadFileActions(context, task, pendingAction, 2)
                )
                DropdownMenuItem(
                    text = DownloadMenuLambda(onAction, 5),
                    onClick = DownloadStopAction(task, pendingAction, progress, 0)
                )
            }
            val canTogglePause = task.canTogglePause
            if (canTogglePause) {
                DropdownMenuItem(
                    text = PauseToggleLambda(9, task, onAction),
                    onClick = DownloadActionCallback(task, pendingAction, 2)
                )
            }
            // Exactly one of the next two entries is emitted per composition, and both use
            // DownloadActionCallback with different integer arguments.
            val active = task.active
            if (active) {
                DropdownMenuItem(
                    text = DownloadMenuLambda(onAction, 6),
                    onClick = DownloadActionCallback(task, pendingAction, 0)
                )
            } else {
                DropdownMenuItem(
                    text = DownloadMenuLambda(onAction, 1),
                    onClick = DownloadActionCallback(task, pendingAction, 1)
                )
            }
            // Emitted whatever the task's state, so the menu always has at least this entry.
            DropdownMenuItem(
                text = DownloadMenuLambda(onAction, 2),
                onClick = DownloadFileActions(context, task, pendingAction, 0)
            )
        }
    }
}
