package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.AppLog
import com.pelbevex.data.AppLogEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's log (AppLog), as the sign-in screen's "more" sheet opens it: entries newest first,
 * filtered by level, shared as text from the top bar.
 */
object ButtonRows {
    /** The level filters: (level, label); an empty level shows every entry. */
    @JvmField
    val options: List<Pair<String, String>> = listOf("" to "全部", "INFO" to "INFO", "WARN" to "WARN")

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

    @Composable
    private fun LogScreen(onBack: Function0<*>?) {
        val colors = LocalAppColors.current
        val context = IssueUiUtils.currentContext()
        var selected by rememberSaveable { mutableIntStateOf(0) }
        val level = options[selected].first
        val entries = AppLog.entries.filter { level.isEmpty() || it.level == level }.asReversed()
        val time = SimpleDateFormat("MM-dd HH:mm:ss", Locale.US)
        IssueUiUtils.ScreenScaffold(
            title = Strings.get("日志"),
            actions = { IssueUiUtils.TextButton(Strings.get("分享")) { IssueUiUtils.shareText(context, AppLog.export(entries)) } },
            onBack = onBack?.let { { it.invoke() } },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                FormControls.showRadioGroup(options.map { Strings.get(it.second) }, selected, Modifier.padding(horizontal = 16.dp)) { selected = it }
                LazyColumn(Modifier.fillMaxWidth()) {
                    items(entries, key = { it.id }) { entry ->
                        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                            Text("${time.format(Date(entry.time))}  ${entry.level}  ${entry.tag}", color = colors.textSecondary, fontSize = 12.sp)
                            Text(entry.message, color = colors.textPrimary, fontSize = 14.sp)
                            entry.detail?.let { Text(it, color = colors.textSecondary, fontSize = 12.sp) }
                        }
                    }
                }
            }
        }
    }
}
