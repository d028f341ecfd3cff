/*
 * Turns a pull request's changed files and review comments into lazy list items. The list starts
 * with a review summary and ends with a bottom spacer. Between them, each file gets a header item.
 * If the file is expanded, the header is followed by an empty-diff item, or by its file-level
 * threads and its diff rows in split or unified layout. Outdated threads come last for each
 * expanded file. Before any of a file's items are emitted, its comments are sorted into
 * file-level, per-line and outdated buckets. A file whose `collapsedFiles` entry is missing or
 * true shows only its header.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pelbevex.data.Session
import com.pelbevex.data.ThreadAccess
import androidx.compose.runtime.currentComposer
import app.background.DispatchLambda
import app.diff.ChangedFile
import app.nav.TaskRunner
import app.theme.ThemeColors
import app.nav.TaskRunner as AnyLoader
import common.ListIndexFunction
import common.ListItemFunction
import common.RowKeyFunction
import common.SplitScrollStates
import common.splitRows
import app.ui.screens.ComposeBlockLambda
import input.ReplyLambda
import model.ReviewThreads
import app.nav.NavigationController
import app.model.ScreenScope

/**
 * Keeps every input as a constructor value, so an instance can be passed wherever a
 * `LazyListScope` builder lambda is expected.
 */
class DiffFilesContent(
    private val files: List<ChangedFile>,
    private val navigator: AnyLoader<*>,
    private val comments: List<ReviewCommentEntry>,
    private val summary: ThemeColors,
    private val collapsed: Boolean,
    private val summaryNavigator: AnyLoader<*>,
    private val collapsedFiles: SnapshotStateMap<String, Boolean>,
    private val position: Int,
    private val selectedFile: MutableState<Any?>,
    private val owner: String,
    private val repoName: String,
    private val fileShas: Map<String, String>,
    private val viewedFiles: SnapshotStateMap<Long, Boolean>,
    private val threadAccess: ThreadAccess,
    private val pullNumber: Int,
    private val draftState: MutableState<Any?>,
    private val context: Context,
    private val fileNavigator: TaskRunner<*>,
    private val messages: NavigationController,
    private val commentState: MutableState<Any?>,
    private val replyState: MutableState<Any?>,
    private val scope: ScreenScope
) : (LazyListScope) -> Unit {
    /**
     * Items appear in the order they are added here: summary, then each file's group in `files`
     * order, then the spacer.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            // The summary receives the whole file list and every comment, not a per-file slice.
            ReviewSummaryItem(
                navigator,
                comments,
                summary,
                collapsed,
                summaryNavigator,
                files,
                collapsedFiles as v2.w_2,
                position,
                selectedFile
            ).invoke(this, currentComposer, 0)
        }
        // Item keys are built from the filename with a kind prefix, so filenames must be unique
        // within `files`; a repeated key makes the lazy list throw.
        for (file in files) {
            // A separate header callback is built for each file from the owner, repository, pull
            // number and shared collapse map.
            val header = SetViewedFunction(owner, repoName, pullNumber, collapsedFiles)
            // Comments of this file are split into file-level, line-anchored and outdated threads.
            val threads = comments
                .filter { it.comment.path.orEmpty() == file.file.filename }
                .let { fileComments ->
                    if (fileComments.isEmpty()) {
                        // A file with no comments gets three empty buckets and skips building its
                        // label set.
                        ReviewThreads(
                            emptyList<ReviewCommentEntry>(),
                            emptyMap<String, List<ReviewCommentEntry>>(),
                            emptyList<ReviewCommentEntry>()
                        )
                    } else {
                        // Collects every label the current diff lines produce. The membership test
                        // below compares these labels against keys of the form built from each
                        // comment's side and line.
                        val lineKeys = file.diffLines
                            .flatMap { line -> diffLineLabels(line) }
                            .toHashSet()
                        val fileLevelThreads = ArrayList<ReviewCommentEntry>()
                        val lineThreads = HashMap<String, MutableList<ReviewCommentEntry>>()
                        val outdatedThreads = ArrayList<ReviewCommentEntry>()
                        // Comments stay in their input order inside each bucket.
                        for (entry in fileComments) {
                            val comment = entry.comment
                            val key = comment.line?.let { line -> "${if (entry.sideUpperCase == "LEFT") "L:" else "R:"}${line.toInt()}" }
                            when {
                                // The branch order matters here. A file-level comment that is also
                                // outdated skips this branch and lands in the outdated bucket.
                                comment.fileLevel && !comment.outdated -> fileLevelThreads += entry
                                comment.outdated || key == null || key !in lineKeys -> outdatedThreads += entry
                                else -> lineThreads.getOrPut(key) { ArrayList() } += entry
                            }
                        }
                        ReviewThreads(fileLevelThreads, lineThreads, outdatedThreads)
                    }
                }
            // These callbacks are created once per file on each `invoke` and shared by every item
            // of that file.
            val toggleViewed = UiCallbacks(6, file, draftState)
            val openEdit = SwitchAction(26, context, file)
            val navigateEdit = SwitchAction(27, file, draftState)
            val toggleComment = GithubActionLambda(fileNavigator, messages, owner, repoName, file, 11)
            val startReply = StateUpdater3(draftState, 11)
            val handleThreadSelect = StateUpdater3(draftState, 12)
            val emptyLineComment = StateUpdater3(commentState, 13)
            val actions = ReplyLambda(replyState, 5)
            val openViewedChecklist = DispatchLambda(28, viewedFiles)
            // The reply-draft handler is only built when the thread access reports write access or
            // authorship; otherwise every thread item receives null.
            val viewedChecklistDraft = if (threadAccess.write || threadAccess.author) {
                RepoBadge(scope, context, navigator, 8)
            } else {
                null
            }
            val commitFile = file.file
            val filename = commitFile.filename
            // The file counts as viewed only when its current sha is present and equals the sha
            // stored for its filename. A new sha from a later push clears the viewed mark.
            val isViewed = commitFile.sha != null && fileShas[filename] == commitFile.sha
            // Files without a stored state are shown collapsed.
            val isCollapsed = collapsedFiles[filename] ?: true

            // The header is emitted even for collapsed files, so the file can be expanded again.
            listScope.item(key = "h:$filename") {
                CommitFileItem(
                    commitFile,
                    isCollapsed,
                    collapsedFiles,
                    filename,
                    toggleComment,
                    isViewed,
                    header,
                    threads,
                    navigateEdit,
                    openEdit
                )
            }

            // Collapsed files skip everything below, including their outdated threads.
            if (isCollapsed) continue

            // A file with no diff lines gets a single placeholder item. Its file-level threads are
            // not shown, but its outdated threads still are.
            if (file.diffLines.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                listScope.item(key = "e:$filename", content = ComposeBlockLambda(13, commitFile) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
            } else {
                // File-level threads get their own item above the rows, tagged with the "thread"
                // content type.
                if ((threads.fileLevel as Collection<*>).isNotEmpty()) {
                    listScope.item(key = "fl:$filename", contentType = "thread") {
                        ReviewThreadsItem(
                            threads,
                            owner,
                            repoName,
                            file,
                            viewedFiles,
                            openViewedChecklist,
                            startReply,
                            viewedChecklistDraft,
                            handleThreadSelect,
                            emptyLineComment,
                            actions
                        )
                    }
                }
                // The global split setting is read while the list is built, so a change only takes
                // effect when the builder runs again.
                if (Session.diffSplit) {
                    // Split mode shows blocks produced from the diff lines rather than the raw
                    // lines. The scroll state is looked up under "pr:" plus the filename.
                    val blocks = splitRows(file.diffLines)
                    val scrollState = SplitScrollStates.get("pr:$filename")
                    val rowKey = RowKeyFunction(filename, 25)

                    // Keys and content types come from function objects built over the same
                    // blocks, one call per index.
                    listScope.items(
                        count = blocks.size,
                        key = ItemKeyFunction(rowKey, blocks, 4),
                        contentType = ListIndexFunction(8, blocks)
                    ) { index ->
                        ContributorSectionContent(
                            blocks,
                            filename,
                            scrollState,
                            toggleViewed,
                            threads,
                            owner,
                            repoName,
                            file,
                            viewedFiles,
                            openViewedChecklist,
                            startReply,
                            viewedChecklistDraft,
                            handleThreadSelect,
                            emptyLineComment,
                            actions
                        ).invoke(this, index, currentComposer, 0)
                    }
                } else {
                    // Unified mode uses the diff lines directly, one item per line.
                    val rows = file.diffLines
                    val rowKey = RowKeyFunction(filename, 26)

                    listScope.items(
                        count = rows.size,
                        key = ItemKeyFunction(rowKey, rows, 5),
                        contentType = ListItemFunction(rows, 22)
                    ) { index ->
                        RepoListContent(
                            rows,
                            filename,
                            toggleViewed,
                            threads,
                            owner,
                            repoName,
                            file,
                            viewedFiles,
                            openViewedChecklist,
                            startReply,
                            viewedChecklistDraft,
                            handleThreadSelect,
                            emptyLineComment,
                            actions
                        ).invoke(this, index, currentComposer, 0)
                    }
                }
            }

            // Outdated threads follow the file's rows.
            if ((threads.outdated as Collection<*>).isNotEmpty()) {
                listScope.item(key = "ot:$filename") {
                    OutdatedThreadsItem(
                        threads,
                        owner,
                        repoName,
                        file,
                        viewedFiles,
                        openViewedChecklist,
                        startReply,
                        viewedChecklistDraft,
                        handleThreadSelect,
                        emptyLineComment,
                        actions
                    )
                }
            }
        }

        // The spacer is always the final item, even when `files` is empty.
        listScope.item {
            ListBottomSpacer()
        }
    }
}
