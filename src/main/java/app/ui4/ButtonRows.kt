package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui.components.ConfirmDialog
import app.ui3.IssueUiUtils
import app.ui3.StateResetAction
import com.pelbevex.data.AppLog
import com.pelbevex.data.AppLogEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's log (AppLog), as the sign-in screen's "more" sheet and the settings' Logs screen open it.
 */
object ButtonRows {
    /** The tag filters: (tag, label); an empty tag shows every entry. */
    @JvmField
    val options: List<Pair<String, String>> =
        listOf("" to "全部", "network" to "网络", "auth" to "登录", "download" to "下载", "update" to "更新")

    /** The tag filters under the name the log's section (ScreenSections index 16) reads them. */
    val levels: List<Pair<String, String>> get() = options

    /** The log screen in compiled form; [onBack] closes it. */
    @JvmStatic
    fun show(changed: Int, defaults: Int, composer: Composer, onBack: Function0<*>?) {
        compiled.composed(composer, changed) { LogScreen(onBack) }
    }

    /** [show], under the name its restart lambda calls. */
    @JvmStatic
    fun buttonRow(changed: Int, defaults: Int, composer: Composer, onBack: Function0<*>?) = show(changed, defaults, composer, onBack)

    /**
     * One entry of a log list (ListItemContent kind 3): its time, level and tag, then its message, cut to two lines
     * unless [expanded], which also shows its detail. A tap calls [onToggle] (MultiTask kind 10: expands the entry, or
     * collapses it when it is the expanded one).
     */
    @Composable
    operator fun invoke(entry: AppLogEntry, expanded: Boolean, onToggle: () -> Unit) {
        val colors = LocalAppColors.current
        val time = remember { SimpleDateFormat("MM-dd HH:mm:ss", Locale.US) }
        Column(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text("${time.format(Date(entry.time))}  ${entry.level}  ${entry.tag}", color = colors.textSecondary, fontSize = 12.sp)
            Text(
                entry.message,
                color = colors.textPrimary,
                fontSize = 14.sp,
                maxLines = if (expanded) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (expanded) entry.detail?.let { Text(it, color = colors.textSecondary, fontSize = 12.sp) }
        }
    }

    /**
     * The log screen: entries newest first, narrowed by tag ([options], StateSetter kind 21), by the search's text
     * and to problems only (warnings), each row expanding to its detail (InvolvementListLambda
     * kind 1); the top bar's menu exports the shown entries or all (SwitchAction kinds 14, 15) and clears the log after a
     * confirmation (StateResetAction kind 27).
     */
    @Composable
    private fun LogScreen(onBack: Function0<*>?) {
        val colors = LocalAppColors.current
        val context = IssueUiUtils.currentContext()
        val tag = rememberSaveable { mutableStateOf<Any?>("") }
        val issuesOnly = rememberSaveable { mutableStateOf(false) }
        val search = rememberSaveable { mutableStateOf<Any?>("") }
        val expandedId = remember { mutableStateOf<Any?>(null) }
        val confirmClear = remember { mutableStateOf<Any?>(false) }
        val entries = ArrayList(
            AppLog.entries.filter {
                (tag.value == "" || it.tag == tag.value) && (!issuesOnly.value || it.level != "INFO") &&
                    listOf(it.message, it.tag, it.detail).any { text -> text?.contains((search.value as String).trim(), true) == true }
            }.asReversed(),
        )
        IssueUiUtils.ScreenScaffold(
            title = Strings.get("日志"),
            actions = {
                IssueUiUtils.TextButton(Strings.get(if (issuesOnly.value) "全部级别" else "只看问题")) { issuesOnly.value = !issuesOnly.value }
                // The first commit's menu (ScreenSections kind 15): export the shown entries or all, clear all after asking.
                app.ui.screens2.ScreenSections(context, entries, AppLog.entries, confirmClear, 15).invoke(this, currentComposer, 0)
            },
            onBack = onBack?.let { { it.invoke() } },
        ) { padding ->
            // The first commit's log section (ScreenSections kind 16): the tag filter, the search field, the entries or
            // the empty state (with 清除搜索 while a search is typed).
            app.ui.screens2.ScreenSections(tag, search, entries, expandedId, 16).invoke(padding, currentComposer, 0)
        }
        if (confirmClear.value == true) {
            ConfirmDialog(Strings.get("清空日志"), { confirmClear.value = false }, Strings.get("清空"), destructive = true,
                onAction = { StateResetAction(confirmClear, expandedId, 27).invoke() }) {
                Text(Strings.get("删除全部日志记录？"), color = colors.textPrimary, fontSize = 14.sp)
            }
        }
    }
}
