/*
 * Fills the lazy list for browsing a commit's files. Rows come in a fixed order: a commit header
 * once the task runner holds a commit, an optional parent-directory row, one row per file, and an
 * empty-directory placeholder when there are no files. Most constructor fields are only passed on
 * to CommitItem, ParentDirectoryItem and FileListItem.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.currentComposer
import com.pelbevex.R
import com.pelbevex.data.Commit
import com.pelbevex.data.Content
import app.nav.NavigationController
import app.nav.TaskRunner
import app.i18n.Strings as StringRes
import app.theme.ThemeColors
import app.ui3.IssueUiUtils.emptyItem

/** 提交浏览列表内容：提交头、可选的上级目录项与文件条目；无条目时显示空目录提示。 */
internal class CommitFileList(
    private val taskRunner: TaskRunner<Commit?>,
    private val showParent: Boolean,
    private val files: List<Content>,
    private val lazyListState: LazyListState,
    private val ctx: NavigationController,
    private val owner: String,
    private val repo: String,
    private val rowVariant: Int,
    private val aesthetic: ThemeColors,
    private val compact: Boolean,
    private val parentIndex: Int,
    private val parentPath: String,
    private val ref: String,
    private val fileVariant: Int,
    private val context: Context
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope): Unit {
        // This is a snapshot of the runner's value; while it is null, the header row is left out.
        val commit: Commit? = taskRunner.content.value
        if (commit != null) {
            scope.item { CommitItem(ctx, owner, repo, commit, rowVariant, aesthetic, compact)(this, currentComposer, 0) }
        }
        if (showParent) {
            scope.item {
                ParentDirectoryItem(parentIndex, ctx, owner, repo, ref, parentPath, rowVariant, aesthetic, compact)
            }
        }
        // Rows are keyed by file name, so names must be unique in files; the lazy list rejects
        // duplicate keys.
        scope.items(files.size, key = { index -> files[index].name }) { index ->
            FileListItem(files, fileVariant, ctx, owner, repo, ref, context, rowVariant, aesthetic, compact)(this, index)
        }
        // When there are zero files the items call adds nothing, so this placeholder follows only
        // the header and parent rows.
        if (files.isEmpty()) {
            scope.emptyItem(lazyListState, StringRes.tr("空目录"), R.drawable.oc_file_directory, null, null)
        }
    }
}
