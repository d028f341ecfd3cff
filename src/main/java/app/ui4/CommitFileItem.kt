/*
 * Draws the header row of one pull request file in its diff list. A tap flips the file's entry in
 * the shared collapsed map, and the row shows a chevron, the file name (dimmed once viewed), a
 * thread count, the line counts, a viewed toggle and a three-entry menu. All state belongs to the
 * caller: the map, the viewed flag (changed through setViewed) and the review threads.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.tr
import app.theme.LocalAppColors
import app.ui3.FormControls.OverflowMenuButton
import app.ui3.IssueUiUtils.LinkButton
import app.ui3.MenuAction
import com.pelbevex.R
import com.pelbevex.data.CommitFile
import compat.Text
import model.ReviewThreads

/**
 * The header of one pull request file in its diff list (DiffFilesContent): a tap folds or unfolds the file
 * ([collapsed] by [filename]); its added and removed lines and its thread count; the viewed mark ([setViewed],
 * which also folds it); and a menu to copy the name ([copyName]), comment on the whole file ([commentFile]) or
 * open the file ([openFile]).
 */
@Composable
fun LazyItemScope.CommitFileItem(
    file: CommitFile,
    isCollapsed: Boolean,
    collapsed: SnapshotStateMap<String, Boolean>,
    filename: String,
    openFile: () -> Any?,
    isViewed: Boolean,
    setViewed: SetViewedFunction,
    threads: ReviewThreads,
    commentFile: () -> Unit,
    copyName: () -> Unit,
) {
    val palette = LocalAppColors.current
    // Counts every thread of the file: file-level ones, the line threads summed over all lines,
    // and outdated ones. For example, 1 file-level thread, lines holding 2 and 3 threads, and 1
    // outdated thread give 7.
    val threadCount = threads.fileLevel.size + threads.threads.values.sumOf { it.size } + threads.outdated.size
    // The tap stores the opposite of isCollapsed under filename. A file that is absent from the
    // map and shown unfolded becomes true on its first tap.
    Row(
        Modifier.fillMaxWidth().clickable { collapsed[filename] = !isCollapsed }.padding(start = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(if (isCollapsed) R.drawable.oc_chevron_right else R.drawable.oc_chevron_down),
            null,
            Modifier.size(16.dp),
            tint = palette.textSecondary,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            filename,
            Modifier.weight(1f).padding(vertical = 6.dp),
            if (isViewed) palette.textSecondary else palette.textPrimary,
            13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The comment icon and count appear only when the file has at least one thread.
        if (threadCount > 0) {
            Icon(painterResource(R.drawable.oc_comment), null, Modifier.size(14.dp), tint = palette.textSecondary)
            Text(" $threadCount", color = palette.textSecondary, fontSize = 12.sp)
            Spacer(Modifier.width(6.dp))
        }
        Text("+${file.additions} ", color = palette.success, fontSize = 12.sp)
        // The sign is the Unicode minus character, not a hyphen.
        Text("\u2212${file.deletions}", color = palette.danger, fontSize = 12.sp)
        // Passes the opposite of the current viewed state, so the same button both marks and
        // unmarks the file.
        LinkButton(
            title = tr(if (isViewed) "已查看" else "标为已查看"),
            tone = if (isViewed) palette.done else palette.textSecondary,
            onClick = { setViewed(file, !isViewed) },
        )
        OverflowMenuButton(
            listOf(
                MenuAction(tr("复制文件名"), false, copyName),
                MenuAction(tr("文件评论"), false, commentFile),
                MenuAction(tr("查看文件"), false, openFile),
            ),
            palette.textSecondary,
        )
    }
}
