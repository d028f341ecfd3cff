/*
 * Supplies composable content for a task-driven section, choosing the body by kind: 0 shows an
 * error row, 1 a sync icon button, and 2 the loadable content, whose loaded repo is rendered by a
 * nested kind 3 instance. Any other kind shows a full error view or a loading indicator. Every
 * kind builds its callback from the same task runner and caches it in the composition until that
 * runner instance changes. TaskAction and DismissAction name the same class through two import
 * aliases.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav.TaskRunner
import app.ui3.DismissAction
import app.ui3.IssueUiUtils.ErrorMessageRow
import app.ui3.IssueUiUtils.ErrorStateView
import app.ui3.IssueUiUtils.IconButton
import app.ui3.IssueUiUtils.StateContent as LoadableContent
import app.ui3.IssueUiUtils.LoadingIndicator
import app.ui3.DismissAction as TaskAction
import com.pelbevex.R
import com.pelbevex.data.Repo

internal class HomeSectionContent(
    private val taskRunner: TaskRunner<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // When bit 16 is set and bit 0 clear, as in flags 16, false is passed and the
                // composer may skip, keeping the previous output through skipToGroupEnd; flags 0
                // or 17 pass true.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // This kind must only be composed while the runner holds an error, since the
                    // !! throws otherwise.
                    val message = taskRunner.error!!
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    // The callback is cached in the composition until the task runner changes.
                    val changed = composer.changedInstance(taskRunner)
                    var onDismiss = composer.rememberedValue()
                    // Composer.Empty marks the first composition, when nothing is stored yet.
                    if (changed || onDismiss === Composer.Empty) {
                        onDismiss = DismissAction(taskRunner, 20)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ErrorMessageRow(message, modifier, onDismiss as Function0<Unit>, composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val changed = composer.changedInstance(taskRunner)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = DismissAction(taskRunner, 24)
                        composer.updateRememberedValue(onClick)
                    }
                    IconButton(R.drawable.oc_sync, onClick as Function0<Unit>, 0L, false, null, composer, 0, 28)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val pad = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                // If the caller left the padding's change bits (2 and 4) unset, the composer is
                // asked: flags 0 becomes 4 when the padding changed and 2 when it did not.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(pad)) 4 else 2
                }
                // Unchanged padding with bit 16 set gives flags 18, and 18 and 0x13 is 18, so
                // false is passed and the body may be skipped. Changed padding, flags 20, masks to
                // 16 and passes true.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = Modifier.padding(pad).fillMaxSize()
                    LoadableContent(
                        taskRunner,
                        modifier,
                        composableLambda(composer, 1498705625, true, HomeSectionContent(taskRunner, 3)),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val repo = p1 as Repo
                val composer = p2 as Composer
                val flags = p3 as Int
                // This kind has no skip check, so every call re-reads the cached action and
                // recomposes the settings content.
                val changed = composer.changedInstance(taskRunner)
                var onAction = composer.rememberedValue()
                if (changed || onAction === Composer.Empty) {
                    onAction = TaskAction(taskRunner, 2)
                    composer.updateRememberedValue(onAction)
                }
                // Masking with 0xe keeps only bits 1 to 3, the repo's change bits, so flags 0x15
                // pass on 4.
                RepoSettingsContent(repo, onAction as Function0<Unit>, composer, flags and 0xe)
            }

            else -> {
                val pad2 = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(pad2)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val error = taskRunner.error
                    if (error != null) {
                        // The two branches use separate replace groups, so switching between the
                        // error view and the indicator replaces the old branch's content instead
                        // of reusing its slots.
                        composer.startReplaceGroup(584468399)
                        val modifier = Modifier.padding(pad2).fillMaxSize()
                        val changed = composer.changedInstance(taskRunner)
                        var onDismiss = composer.rememberedValue()
                        if (changed || onDismiss === Composer.Empty) {
                            onDismiss = TaskAction(taskRunner, 20)
                            composer.updateRememberedValue(onDismiss)
                        }
                        ErrorStateView(error, modifier, null, null, onDismiss as Function0<Unit>, composer, 0, 12)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(584471251)
                        LoadingIndicator(0, 0, composer, Modifier.padding(pad2).fillMaxSize())
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
