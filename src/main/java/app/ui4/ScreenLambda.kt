package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.CommitFile
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.IssueTemplateSet
import com.pelbevex.data.LocalStarList
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.TaskRunner
import app.ui3.CallbackAction2
import app.ui3.IconButton
import app.ui3.MenuAction
import app.ui3.StatePairAction
import app.ui3.FormControls.showOverflowMenu
import app.theme.LocalAppColors as LocalThemeColors

/** Composable content blocks of several screens; [kind] selects which one is drawn. */
class ScreenLambda(
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : @Composable (Any?) -> Unit {

    /**
     * This takes the same values with flag first and passes them on in the primary order.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(first, flag, second, third, kind)

    /**
     * Kind 6, the content GistEditorScreen type 0 hands to IssueUiUtils.taskContent with the loaded value, its
     * values kept together in [first]. No code builds GistEditorScreen type 0, so this content never shows and
     * what it draws is not known; it composes nothing.
     */
    constructor(
        task: TaskRunner<*>, title: String?, theme: app.theme.ThemeColors, navigation: NavigationController,
        owner: String?, repo: String?, path: String?, context: Context,
    ) : this(listOf(task, title, theme, navigation, owner, repo, path, context), false, null, null, 6)

    /** The compiled form's entry, as a lazy list's item calls it when wrapped (app.starlist.ScreenActionLambda kind 1). */
    @JvmName("invoke")
    fun invokeCompiled(scope: Any?, composer: Any?, changed: Any?): Any = compiled.composed(composer as androidx.compose.runtime.Composer, changed as Int) { invoke(scope) }

    @Composable
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: Any?) {
        // Each branch casts first, second and third to its own types. A kind that does not match
        // the values passed throws ClassCastException.
        when (kind) {
            0 -> {
                val lists = first as List<LocalStarList>
                // The list being edited (none: a new one) and the list dialog's flag, as StarListContent2 hands them in.
                val editing = second as MutableState<Any?>
                val showDialog = third as MutableState<Boolean>
                // The limits 40, 200 and 1000 only fill the description text; nothing here
                // enforces them.
                SearchScreensDrawSearch(
                    icon = R.drawable.oc_device_mobile,
                    title = Strings.format("{0} 个本机列表", lists.size),
                    summary = Strings.format("共收纳 {0} 条仓库记录", lists.sumOf { it.repositories.size }),
                    detail = Strings.text("按账号保存在当前设备，不会同步到 GitHub。") +
                        "\n" +
                        Strings.format(
                            "最多 {0} 个列表，每个 {1} 个仓库，总计 {2} 条记录。",
                            40,
                            200,
                            1000,
                        ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    actionLabel = Strings.text("新建本机列表"),
                    actionIcon = R.drawable.oc_plus,
                    // flag: a list may be created (idle, under 40 lists).
                    actionRunning = !flag,
                    onAction = remember { {
                        // No list is being edited when the dialog opens, so it makes a new one.
                        // remember has no keys, so this closure keeps the first states it saw.
                        editing.value = null
                        showDialog.value = true
                    } },
                )
            }

            1 -> {
                val file = first as CommitFile
                val isSelected = flag
                val state = second
                val onOpenFile = third
                CommitFileRow(
                    file = file,
                    isSelected = isSelected,
                    onToggle = remember(state, file, isSelected) {
                        {
                            // isSelected is read from the remembered closure, so the key includes
                            // it; without it the toggle would keep acting on the old selection.
                            // Entries are keyed by filename, so two files with the same filename
                            // share one entry.
                            if (isSelected) {
                                state as MutableMap<String, CommitFile>
                                state.remove(file.filename)
                            } else {
                                (state as MutableMap<String, CommitFile>)[file.filename] = file
                            }
                        }
                    },
                    onOpen = remember(onOpenFile, file) {
                        CallbackAction2(18, onOpenFile, file)
                    },
                )
            }

            2 -> {
                val runner = first as TaskRunner<*>
                val refreshed = second as ContributionSnapshot?
                val snapshot = third as ContributionSnapshot
                val parts = mutableListOf<String>()
                // When flag is set, older statistics are shown. The runner's error wins over the
                // refreshed message, and an empty string is used when both are null.
                if (flag) {
                    val currentError = runner.error
                    parts.add(
                        Strings.format(
                            "显示上次加载的统计。{0}",
                            currentError ?: refreshed?.message ?: ""
                        )
                    )
                } else if (refreshed != null) {
                    refreshed.message?.let(parts::add)
                }
                // A truncated snapshot adds a note that shares are computed only over the
                // contributors that were loaded.
                if (snapshot.truncated) {
                    parts.add(Strings.text("仅汇总已加载的贡献者；占比以此列表为分母"))
                }
                // Lines are joined with newlines; with no parts, the text is empty.
                SummaryBox(
                    text = parts.joinToString("\n"),
                    isLoading = runner.isLoading,
                    onDismiss = remember(runner) { runner::clearMessages },
                )
            }

            3 -> {
                val items = first as List<String>
                val onRemove = second as () -> Unit
                val controller = third as NavigationController
                Text(
                    text = Strings.text("搜索历史"),
                    modifier = Modifier.padding(vertical = 14.dp),
                    color = LocalThemeColors.current.secondaryText,
                    fontSize = 14.sp,
                )
                // The first button shows when flag is false, or when there are more than three
                // items. The clear-history button below shows only when flag is true.
                if (!flag || items.size > 3) {
                    TextButton(onClick = onRemove, content = SearchScreens.lambdaConstant36 as @Composable RowScope.() -> Unit)
                }
                if (flag) {
                    TextButton(
                        onClick = remember(controller) { controller::clearSearchHistory },
                        content = SearchScreens.lambdaConstant37 as @Composable RowScope.() -> Unit,
                    )
                }
            }

            4 -> {
                val value = first as IssueTemplateSet?
                val block = second as MutableState<*>
                val restore = third as MutableState<*>
                // The menu appears only when flag is false and hasChooser is exactly true; a null
                // template set shows nothing.
                if (!flag && value?.hasChooser == true) {
                    showOverflowMenu(
                        items = listOf(
                            MenuAction(
                                Strings.text("更换模板"),
                                false,
                                remember(block, restore) { StatePairAction(restore, block, 28) },
                            ),
                        ),
                    )
                }
            }

            6 -> {}

            7 -> {
                // The empty two-step verification list's card (RepoContentsScreen): its buttons set second (scan)
                // and third (add by hand), as SettingsContentLambda kind 0 draws them.
                app.ui3.IssueUiUtils.SectionContainer(Modifier, SettingsContentLambda(first as app.theme.ThemeColors, second as MutableState<*>, third as MutableState<*>, 0))
            }

            else -> {
                val controller = first as NavigationController
                val owner = second as String
                val repo = third as String
                // The add button appears only when flag is set.
                if (flag) {
                    R.drawable.oc_plus.IconButton(
                        onClick = remember(controller, owner, repo) { RepoActionDispatcher(controller, owner, repo, 6) },
                    )
                }
            }
        }
    }
}

/** Clears the account's search history (the history header's clear button, kind 3). */
fun NavigationController.clearSearchHistory() {
    com.pelbevex.data.History.clearSearches()
}

/**
 * The summary card of the device's star lists (kind 0): [icon] and [title], the [summary] and the [detail] under
 * it, and the button [actionLabel] that runs [onAction], held back while [actionRunning].
 */
@Composable
fun SearchScreensDrawSearch(
    icon: Int, title: String, summary: String, detail: String, modifier: Modifier, actionLabel: String,
    actionIcon: Int, actionRunning: Boolean, onAction: () -> Unit,
) {
    val colors = LocalThemeColors.current
    androidx.compose.foundation.layout.Column(modifier) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            app.ui3.IssueUiUtils.IconImage(icon, colors.textSecondary)
            Text(title, Modifier.padding(start = 8.dp), color = colors.textPrimary, fontSize = 15.sp)
        }
        Text(summary, Modifier.padding(top = 4.dp), color = colors.textPrimary, fontSize = 13.sp)
        Text(detail, Modifier.padding(top = 4.dp), color = colors.secondaryText, fontSize = 12.sp)
        app.ui3.IssueUiUtils.ActionButton(actionLabel, icon = actionIcon, enabled = !actionRunning, onClick = onAction)
    }
}

/**
 * The note over the contributors' statistics (kind 2): [text], a spinner while [isLoading], and a close button
 * that runs [onDismiss]; nothing when there is no text.
 */
@Composable
fun SummaryBox(text: String, isLoading: Boolean, onDismiss: () -> Unit) {
    if (text.isEmpty() && !isLoading) return
    val colors = LocalThemeColors.current
    androidx.compose.foundation.layout.Row(
        Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        if (isLoading) app.ui3.IssueUiUtils.LoadingIndicator()
        Text(text, Modifier.weight(1f).padding(horizontal = 8.dp), color = colors.secondaryText, fontSize = 12.sp)
        if (text.isNotEmpty()) R.drawable.oc_x.IconButton(onClick = onDismiss)
    }
}
