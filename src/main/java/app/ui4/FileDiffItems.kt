package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.CommitFile
import com.pelbevex.data.Comparison

/*
 * The items of the compare screen's file list (ListContent): the comparison's summary, the notice for a list cut
 * at 300 files, one row per changed file with its patch, and the list's end.
 */

/** How the head of [comparison] stands to its base: identical, or the commits it is ahead and behind. */
internal fun comparisonStatus(comparison: Comparison): String = if (comparison.status == "identical") {
    Strings.localize("两个版本相同")
} else {
    Strings.format("领先 {0} 个提交，落后 {1} 个提交", comparison.aheadBy, comparison.behindBy)
}

/**
 * The head of the files tab of [comparison]: how the head stands to the base, the tabs of its commits and of the
 * changed [files] (as showComparison draws them over the commits; [selectedIndex] is the tab shown), and the files'
 * added and removed lines.
 */
@Composable
internal fun showUserEvents(comparison: Comparison, files: List<CommitFile>, selectedIndex: MutableIntState) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(comparisonStatus(comparison), color = colors.textPrimary, fontSize = 14.sp)
        Spacer(Modifier.height(8.dp))
        app.ui3.FormControls.FormTabs(
            listOf(Strings.format("{0} 个提交", comparison.totalCommits), Strings.format("{0} 个文件", files.size)), selectedIndex.intValue,
        ) { selectedIndex.intValue = it }
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("+" + files.sumOf { it.additions }, color = colors.success, fontSize = 13.sp)
            Spacer(Modifier.width(6.dp))
            // The Unicode minus sign, as the comparison summary writes removed lines.
            Text("\u2212" + files.sumOf { it.deletions }, color = colors.error, fontSize = 13.sp)
        }
    }
}

/** The notice above a list of 300 files or more: GitHub lists at most 300 files of a comparison (TrafficComposables 17). */
@Composable
internal fun renderWeeklyStats(colors: ThemeColors) = app.ui3.TrafficComposables(colors, 17)(null, androidx.compose.runtime.currentComposer, 0)

/**
 * One item per changed file, keyed by its name. A tap on the row shows or hides the file's patch, kept by file
 * name in [expanded] (hidden until tapped); the trailing button hands the file to [onOpen].
 */
internal fun renderFileDiffs(
    lazy: LazyListScope,
    files: List<CommitFile>,
    expanded: SnapshotStateMap<String, Boolean>,
    colors: ThemeColors,
    onOpen: (CommitFile) -> Unit,
) {
    lazy.items(files, key = { it.filename }) { file ->
        val open = expanded[file.filename] ?: false
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth()
                    .clickable { expanded[file.filename] = !open }
                    .padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(if (open) R.drawable.oc_chevron_down else R.drawable.oc_chevron_right),
                    null,
                    Modifier.size(16.dp),
                    tint = colors.textSecondary,
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    file.filename, Modifier.weight(1f), color = colors.textPrimary, fontSize = 14.sp,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.width(8.dp))
                Text("+" + file.additions, color = colors.success, fontSize = 12.sp)
                Spacer(Modifier.width(6.dp))
                Text("\u2212" + file.deletions, color = colors.error, fontSize = 12.sp)
                IssueUiUtils.IconButton(R.drawable.oc_link_external, { onOpen(file) })
            }
            if (open) {
                val patch = file.patch
                if (patch == null) {
                    // GitHub sends no patch for binary files and very large diffs.
                    Text(
                        Strings.localize("此文件没有可显示的差异"),
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = colors.textSecondary,
                        fontSize = 13.sp,
                    )
                } else {
                    for (line in patch.lines()) {
                        val background = when {
                            line.startsWith("@@") -> colors.hunkBackground
                            line.startsWith("+") -> colors.additionBackground
                            line.startsWith("-") -> colors.deletionBackground
                            else -> colors.background
                        }
                        Text(
                            line,
                            Modifier.fillMaxWidth().background(background).padding(horizontal = 16.dp, vertical = 1.dp),
                            color = colors.textPrimary,
                            fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace,
                        )
                    }
                }
            }
        }
    }
}

/** The end of the file list: room below the last row. */
@Composable
internal fun FileDiffListFooter() {
    Spacer(Modifier.height(24.dp))
}
