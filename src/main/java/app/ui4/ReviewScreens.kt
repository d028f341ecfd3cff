/*
 * Renders the review side of a pull request: check-run rows and a checks summary, a checks page,
 * the changed-files page with its inline review threads, the comment editor dialog and
 * suggested-change blocks. showPullRequestPage loads the files, the pull, the repo, the review
 * comments and the pending review, and groups the comments into threads for the file list. It also
 * watches four state holders that the list's actions set, and these open the editor,
 * apply-suggestion, delete and discard dialogs. Each dialog calls Api and then reloads the loaders
 * its change affects. A thread renders through showReviewThreadItem, then showReviewThread, then
 * showReviewComment and finally showSuggestion, and the suggestion context lines come from the
 * file's parsed diff.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import app.ui3.IssueUiUtils
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import compat.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.Api
import com.pelbevex.data.BodySegment
import com.pelbevex.data.CheckRun
import com.pelbevex.data.Checks
import com.pelbevex.data.ReviewComment
import com.pelbevex.data.Session
import com.pelbevex.data.Suggestion
import com.pelbevex.data.ThreadAccess
import com.pelbevex.data.splitSuggestions
import app.i18n.tr
import app.i18n.trf
import app.nav.LocalActionRunner
import app.nav.LocalNavigator
import app.nav.NavigationController as Navigator
import app.nav.rememberLoad
import app.nav.rememberSavedMap
import app.nav.LinkRouter.resolve as routeFromUrl
import app.ui3.IssueUiUtils.ActionButton
import app.ui3.Avatar
import app.ui.components.ConfirmDialog
import app.ui3.DiffLine
import app.ui3.DiffLineRow
import app.ui3.HtmlText
import app.ui3.IssueUiUtils.LinkButton
import app.ui3.IssueUiUtils.ListDivider
import app.ui3.MarkdownText
import app.ui3.MenuAction as MenuItem
import app.ui3.FormControls.OverflowMenuButton as MoreMenu
import app.ui3.IssueUiUtils.IconImage as OcIcon
import app.ui3.PageScaffold
import app.ui3.Pill
import app.ui3.IssueUiUtils.copyText as copyToClipboard
import app.ui3.IssueUiUtils.currentContext
import app.ui3.IssueUiUtils.formatDuration
import app.ui3.IssueUiUtils.openInBrowser
import app.ui3.DiffHelpers.parsePatch as parseDiff
import app.ui3.IssueUiUtils.relativeTime
import app.ui3.rememberDraft
import app.ui3.IssueUiUtils.showToast
import app.theme.AppTheme.codeStyle as CodeTextStyle
import app.theme.LocalAppColors as LocalPalette
import java.util.Locale
import app.ui4.ReviewDialogs.showReviewDialog as DiscardDraftDialog
import app.diff.ChangedFile

/**
 * One check run as a tappable row. The first line holds a status icon, the name (up to two lines)
 * and an external-link hint. Below it are the output title, if present, and a one-line meta text.
 * The tap action comes entirely from the caller.
 */
@Composable
fun showCheckRun(run: CheckRun, onClick: () -> Unit) {
    val palette = LocalPalette.current
    // The icon and its tint are picked together from the run's status and conclusion, so the
    // icon's colour always matches the run's state.
    val (icon, tint) = checkStatusIcon(run.status, run.conclusion)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OcIcon(icon, tint, 16.dp)
            Spacer(Modifier.width(10.dp))
            Text(
                run.name,
                Modifier.weight(1f),
                palette.textPrimary,
                14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The hint only shows that some link exists. Which URL actually opens is decided by
            // the caller's onClick, for example openCheckDetails.
            if (run.htmlUrl != null || run.detailsUrl != null) {
                OcIcon(R.drawable.oc_link_external, palette.textSecondary, 14.dp)
            }
        }
        // A blank title is treated like a missing one, so the row never shows an empty second
        // line.
        val title = run.output?.title?.takeIf { it.isNotBlank() }
        if (title != null) {
            Text(
                title,
                Modifier.padding(start = 26.dp, top = 2.dp),
                palette.textSecondary,
                12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        val appName = run.app?.name?.takeIf { it.isNotBlank() }
        val stateText = checkStatusLabel(run.status, run.conclusion).takeIf { it.isNotBlank() }
        // A run with no start time falls back to its completion time. When both are null, the time
        // part is left out of the meta line entirely.
        val startedAt = run.startedAt ?: run.completedAt
        val timeText = if (startedAt == null) {
            ""
        } else {
            // A completed run is measured from start to completion. An in-progress run and any
            // other status, such as a queued one, are measured up to now by passing null as the
            // end; only the prefix tells them apart.
            when (run.status) {
                "completed" -> tr("耗时 ") + formatDuration(startedAt, run.completedAt)
                "in_progress" -> tr("已运行 ") + formatDuration(startedAt, null)
                else -> tr("已等待 ") + formatDuration(startedAt, null)
            }
        }
        // Missing and blank parts are dropped before joining. With app "CI", a status label and no
        // times, the line reads "CI · <label>", with no stray separator.
        val meta = listOfNotNull(appName, stateText, timeText.takeIf { it.isNotBlank() }).joinToString(" · ")
        Text(
            meta,
            Modifier.padding(start = 26.dp, top = 2.dp),
            palette.textSecondary,
            12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * A single-line summary of a Checks tally. It is clickable and shows a trailing chevron only when
 * onClick is given, which lets the same row act as a static label or as a link to the checks page.
 */
@Composable
fun showChecksSummary(checks: Checks, onClick: (() -> Unit)? = null) {
    val palette = LocalPalette.current
    // The order of the branches sets the priority: no checks at all, then any failure, then
    // anything pending, and only then all passed. With total 5, failed 1 and pending 2, the
    // failure label with count 1 wins.
    val (icon, tint, label) = when {
        checks.total == 0 -> Triple(R.drawable.oc_skip, palette.textSecondary, tr("未配置检查"))
        checks.failed > 0 -> Triple(R.drawable.oc_x_circle_fill, palette.danger, trf("{0} 项检查未通过", checks.failed))
        checks.pending > 0 -> Triple(R.drawable.oc_dot_fill, palette.attention, trf("{0} 项检查进行中", checks.pending))
        else -> Triple(R.drawable.oc_check_circle_fill, palette.success, trf("全部 {0} 项检查通过", checks.total))
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OcIcon(icon, tint, 14.dp)
        Spacer(Modifier.width(6.dp))
        Text(
            label,
            Modifier.weight(1f),
            tint,
            13.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The per-state breakdown is skipped when nothing is configured, because "0 passed · 0
        // failed · 0 pending" would repeat the label.
        if (checks.total > 0) {
            Text(
                trf("{0} 通过 · {1} 失败 · {2} 进行中", checks.passed, checks.failed, checks.pending),
                color = palette.textSecondary,
                fontSize = 11.sp,
                maxLines = 1,
            )
        }
        if (onClick != null) {
            Spacer(Modifier.width(4.dp))
            OcIcon(R.drawable.oc_chevron_right, palette.textSecondary, 14.dp)
        }
    }
}

/**
 * Shows one review comment body. Bodies with at least one suggestion fence are split into Markdown
 * text and suggestion blocks. All other bodies render whole, as server HTML when present and as
 * plain text otherwise.
 */
@Composable
fun showReviewComment(
    c: ReviewComment,
    repoFullName: String,
    baseUrl: String,
    contextLines: List<String>?,
    onApplySuggestion: (BodySegment.Suggest) -> Unit,
) {
    val palette = LocalPalette.current
    // A null body is treated as empty, so the fence check and the plain-text fallback never see
    // null.
    val body = c.body ?: ""
    // Only split the body when it holds at least one suggestion block; otherwise it is shown as a whole.
    val segs = remember(body) {
        // A cheap substring test skips parsing for bodies that cannot contain a fenced block. The
        // comment's line, or 1 when it has none, is passed to splitSuggestions as the starting
        // line.
        if (body.contains("```")) {
            splitSuggestions(body, c.line ?: 1).takeIf { s -> s.any { it is BodySegment.Suggest } } ?: emptyList()
        } else {
            emptyList()
        }
    }
    if (segs.isEmpty()) {
        val html = c.bodyHtml
        if (!html.isNullOrBlank()) {
            HtmlText(html, Modifier.padding(horizontal = 4.dp, vertical = 2.dp), baseUrl)
        } else {
            Text(body, Modifier.padding(horizontal = 10.dp, vertical = 6.dp), palette.textPrimary, 14.sp)
        }
        // An early return keeps the segment Column below from rendering for plain bodies.
        return
    }
    Column(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // Text segments are trimmed and blank ones are skipped, so the whitespace between fences
        // adds no empty Markdown blocks. Every suggestion gets the same context lines.
        segs.forEach { seg ->
            when (seg) {
                is BodySegment.Text -> if (seg.text.isNotBlank()) MarkdownText(seg.text.trim(), repoFullName)
                is BodySegment.Suggest -> showSuggestion(seg.suggestion, contextLines) { onApplySuggestion(seg) }
            }
        }
    }
}

/**
 * The dialog for writing a new line or file comment, a reply, or an edit of an existing comment.
 * New comments and replies keep an autosaved draft. Submitting calls the matching Api method and
 * then onSubmitted, and busy blocks cancelling and double sends while the call runs.
 */
@Composable
fun showDraftEditor(
    owner: String,
    repo: String,
    prNumber: Int,
    headSha: String?,
    d: SuggestionDraft,
    onDismiss: () -> Unit,
    onSubmitted: () -> Unit,
) {
    val palette = LocalPalette.current
    val ctx = currentContext()
    val runner = LocalActionRunner.current
    val replyTo = d.replyTo
    val editing = d.editing
    val side = d.side
    // Drafts are kept per reply target or per file position, so they survive closing the dialog.
    val draftKey = if (replyTo != null) {
        "review-reply:" + owner.lowercase(Locale.ROOT) + "/" + repo.lowercase(Locale.ROOT) + ":" + prNumber + ":" +
            replyTo.id
    } else {
        "review-new:" + owner.lowercase(Locale.ROOT) + "/" + repo.lowercase(Locale.ROOT) + ":" + prNumber + ":" +
            d.path + ":" + (d.line ?: "file") + ":" + side
    }
    // The draft store is looked up by key. Its initial body seeds new comments and replies, while
    // edits ignore it.
    val vm = rememberDraft(draftKey)
    val isEditing = editing != null
    val originalBody = editing?.body ?: ""
    // This remember has no key, so the field is seeded once when the dialog enters composition.
    // Later draft saves do not overwrite what is being typed.
    var body by remember { mutableStateOf(TextFieldValue(if (isEditing) originalBody else vm.initial.body)) }
    var busy by remember { mutableStateOf(false) }
    var confirmDiscard by remember { mutableStateOf(false) }
    val line = d.line
    // A suggestion can only be inserted for a new comment on an existing right-hand line.
    val canSuggest = replyTo == null && line != null && side != "LEFT" && !d.lineText.isNullOrEmpty()
    // The confirm dialog is layered over the editor. Confirming closes both; dismissing returns to
    // the editor with the text unchanged.
    if (confirmDiscard) {
        DiscardDraftDialog(
            onDismiss = { confirmDiscard = false },
            onConfirm = {
                confirmDiscard = false
                onDismiss()
            },
        )
    }
    // Editing takes precedence over replying, and only a new comment is labelled by file, by
    // deleted line or by line.
    val title = when {
        editing != null -> tr("编辑评论")
        replyTo != null -> tr("回复评论")
        line == null -> tr("评论文件")
        side == "LEFT" -> trf("评论删除的第 {0} 行", line)
        else -> trf("评论第 {0} 行", line)
    }
    ConfirmDialog(
        topTitle = title,
        onCancel = {
            if (!busy) {
                // Only an edit with changed text asks before closing. New comments and replies are
                // autosaved on every keystroke, so closing them loses nothing.
                if (isEditing && body.text != originalBody) confirmDiscard = true else onDismiss()
            }
        },
        actionTitle = tr(if (busy) "发送中…" else "发表评论"),
        enabled = body.text.isNotBlank() && !busy,
        onAction = {
            val text = body.text
            busy = true
            runner.launch(ctx) {
                // If the call throws, neither vm.clear nor onSubmitted runs, so the dialog and its
                // draft stay in place. The finally block still re-enables the dialog either way.
                try {
                    when {
                        // Edits and replies go out right away. A new line comment only joins the
                        // pending review, which is why onSubmitted in the caller reloads that review
                        // too.
                        editing != null -> Api.editReviewComment(owner, repo, editing.id, text)
                        replyTo != null -> Api.replyToReviewComment(owner, repo, prNumber, replyTo.id, text)
                        else -> Api.addPendingReviewComment(owner, repo, prNumber, headSha, d.path, line, side, text)
                    }
                    // Drafts are dropped only after a successful send. Edits never wrote a draft,
                    // so there is nothing to clear for them.
                    if (!isEditing) vm.clear()
                    onSubmitted()
                } finally {
                    busy = false
                }
            }
        },
        content = {
            Column(Modifier.fillMaxWidth()) {
                // Every keystroke is saved to the draft store except while editing, so an
                // abandoned edit cannot leak into the new-comment draft for that spot.
                OutlinedTextField(
                    value = body,
                    onValueChange = {
                        body = it
                        if (!isEditing) vm.save(it.text)
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                // A newline is added only when the text is non-empty and does not already end in
                // one, so the fence always starts on its own line. "Looks off" becomes "Looks
                // off\n```suggestion\n<lineText>\n```". The new TextFieldValue has no selection
                // given, so the cursor goes to the start.
                if (canSuggest) {
                    LinkButton(title = tr("插入建议"), tone = palette.accent, onClick = {
                        val prefix = if (body.text.isNotEmpty() && !body.text.endsWith("\n")) "\n" else ""
                        body = TextFieldValue(body.text + prefix + "```suggestion\n" + d.lineText + "\n```")
                    })
                }
            }
        },
    )
}

/**
 * A confirmation for throwing away the whole pending review. It only reports the choice through
 * onConfirm; the caller performs the discard.
 */
@Composable
fun showDiscardDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    ConfirmDialog(
        topTitle = tr("放弃待提交审查"),
        onCancel = onDismiss,
        actionTitle = tr("放弃"),
        destructive = true,
        onAction = onConfirm,
        content = { Text(tr("待提交审查中的所有评论都将被删除。"), fontSize = 14.sp) },
    )
}

/**
 * A one-line notice of the pending inline comment count, with a link whose tap goes to onDiscard.
 */
@Composable
fun showPendingReviewBanner(count: Int, onDiscard: () -> Unit) {
    val palette = LocalPalette.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(trf("你有 {0} 条待提交的行内评论", count), color = palette.attention, fontSize = 13.sp)
        Spacer(Modifier.width(8.dp))
        LinkButton(title = tr("放弃待提交审查"), tone = palette.danger, onClick = onDiscard)
    }
}

// ── Checks ──────────────────────────────────────────────────────────────

@Composable
fun showChecksPage(owner: String, name: String, number: Int, sha: String) {
    // The "checks" loader fetches runs for the given sha. The pull is loaded only to show its
    // current head sha, and the passed sha is used until that load arrives.
    val palette = LocalPalette.current
    val navigator = LocalNavigator.current
    val context = currentContext()
    val checks = rememberLoad("checks") { Api.checkRuns(owner, name, sha) }
    val pull = rememberLoad("pr") { Api.pull(owner, name, number) }
    PageScaffold(
        title = tr("检查"),
        subtitle = "$owner/$name #$number",
        content = {
            Column(Modifier.fillMaxWidth()) {
                // Only the first seven characters of the sha are shown as a short revision label.
                Text(
                    (pull.data.value?.head?.sha ?: sha).take(7),
                    Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                    palette.textSecondary,
                    12.sp,
                )
                // Runs show no error or loading state here; the list is simply empty until the
                // load succeeds. A tap prefers detailsUrl over htmlUrl.
                checks.data.value.orEmpty().forEach { run ->
                    showCheckRun(run) { openCheckDetails(context, navigator, run.detailsUrl ?: run.htmlUrl) }
                }
            }
        },
    )
}

// ── PR review/file ─────────────────────────────────────────────────────

@Composable
fun showPullRequestPage(owner: String, name: String, number: Int) {
    // The files page. Loaders fetch the data, the comments are grouped into threads, and the
    // actions in the list set the state holders below; each holder then shows its own dialog after
    // the scaffold.
    val palette = LocalPalette.current
    val navigator = LocalNavigator.current
    val runner = LocalActionRunner.current
    val context = currentContext()
    val files = rememberLoad("files") { Api.pullFiles(owner, name, number) }
    val pull = rememberLoad("pr") { Api.pull(owner, name, number) }
    val repo = rememberLoad("repo") { Api.repo(owner, name) }
    // The thread permissions are worked out from the repo's permissions and archived flag, the PR
    // author and the signed-in login. While the repo or pull is still loading, those inputs are
    // null or false.
    val access = ThreadAccess.of(
        repo.data.value?.permissions,
        repo.data.value?.archived == true,
        pull.data.value?.user?.login,
        Session.login,
    )
    val reviewComments = rememberLoad("review-comments") { Api.reviewComments(owner, name, number) }
    // The pending review is a separate loader. Adding, applying, deleting and discarding reload
    // it, while replies and edits leave it alone.
    val pendingReview = rememberLoad("pending-review") { loadPendingReview(owner, name, number) }
    // A file's fold by its name (true folded; a file with none stays folded until tapped), a thread's by its root's id.
    val collapsed = rememberSavedMap("collapsed") { mutableStateMapOf<String, Boolean>() }
    // An entry here overrides a thread's default open state (see isThreadExpanded). A thread with
    // no entry follows its root's resolved and outdated flags.
    val threadExpanded = rememberSavedMap("thread-expanded") { mutableStateMapOf<Long, Boolean>() }
    // What the list's actions open: the comment editor (a SuggestionDraft, or a ReviewAnchor for a reply or an
    // edit), a suggestion to apply, a comment to delete and the discard of the pending review.
    val editorState = remember { mutableStateOf<Any?>(null) }
    val suggestionState = remember { mutableStateOf<Any?>(null) }
    val deleteState = remember { mutableStateOf<Any?>(null) }
    // Unlike the other holders, this one holds a Boolean, and only the value true, checked below,
    // opens the discard dialog.
    val discardState = remember { mutableStateOf<Any?>(false) }
    val scope = rememberCoroutineScope()
    // This stays null until the pull loads. The apply-suggestion dialog stays disabled without it.
    val headSha = pull.data.value?.head?.sha
    // Recomputed when the viewed revision or the signed-in user changes, so the viewed marks
    // follow Session.
    val viewedFiles = remember(Session.viewedRevision, Session.login) { Session.viewedFiles(owner, name, number) }
    val comments = reviewComments.data.value
    // Replies are grouped under the comment they answer; replies to unknown comments start their own thread.
    val threads = remember(comments) {
        val all = comments ?: emptyList()
        if (all.isEmpty()) {
            emptyList()
        } else {
            // Example: comment 1 with no parent, comment 2 replying to 1 and comment 3 replying to
            // a missing 99 give roots [1, 3] and replies {1: [2]}. That is two threads, the first
            // with one reply.
            val byId = all.associateBy { it.id }
            val replies = HashMap<Long, MutableList<ReviewComment>>()
            val roots = ArrayList<ReviewComment>()
            for (comment in all) {
                val parentId = comment.inReplyToId
                if (parentId != null && byId.containsKey(parentId)) {
                    replies.getOrPut(parentId) { ArrayList() }.add(comment)
                } else {
                    roots.add(comment)
                }
            }
            // Replies within a thread and the threads themselves are ordered by creation time,
            // oldest first.
            roots.map { root ->
                ReviewCommentEntry(root, (replies[root.id] ?: emptyList()).sortedBy { it.createdAt })
            }.sortedBy { it.root.createdAt }
        }
    }
    val loaded = files.data.value
    // Each file's patch is parsed lazily, only when its diff lines are first read. A null patch
    // parses as an empty string, and the list is rebuilt only when the loaded files change.
    val changedFiles = remember(loaded) { loaded?.map { file -> ChangedFile(file, lazy { parseDiff(file.patch.orEmpty()) }) } }
    IssueUiUtils.ScreenScaffold(title = tr("文件变更"), subtitle = "$owner/$name #$number", onBack = { navigator.back() }) { padding ->
        Box(Modifier.padding(padding)) {
            val error = files.error()
            // Once files have loaded the list is shown even if a later refresh failed. The error
            // view appears only when there is nothing to show, and retry forces a refresh.
            when {
                // The list (SyncPlanner, DiffFilesContent): the summary, then each file's header, threads and rows.
                changedFiles != null -> SyncPlanner(
                    palette, collapsed, reviewComments, threads, pendingReview, owner, name, viewedFiles, number,
                    threadExpanded, context, pull, navigator, access, scope,
                    discardState, editorState, deleteState, suggestionState,
                ).invoke(changedFiles, currentComposer, 0)
                error != null -> IssueUiUtils.ErrorStateView(error, Modifier.fillMaxSize(), onRetry = { files.refresh(true) })
                else -> IssueUiUtils.LoadingIndicator(Modifier.fillMaxSize())
            }
        }
    }
    // A reply or an edit comes as a ReviewAnchor (StateUpdater3 11 and 12): the editor takes it as a SuggestionDraft.
    val target = when (val t = editorState.value) {
        is ReviewAnchor -> SuggestionDraft(t.path, t.line, t.side, null, t.comment, t.startComment)
        else -> t as SuggestionDraft?
    }
    // After a send the editor closes. Only a brand-new comment, one neither a reply nor an edit,
    // touches the pending review, so only then is that loader reloaded. The comments are always
    // reloaded.
    if (target != null) {
        showDraftEditor(
            owner,
            name,
            number,
            headSha,
            target,
            onDismiss = { editorState.value = null },
            onSubmitted = {
                editorState.value = null
                if (target.replyTo == null && target.editing == null) pendingReview.reload()
                reviewComments.reload()
            },
        )
    }
    @Suppress("UNCHECKED_CAST")
    val suggestion = suggestionState.value as Pair<ReviewCommentEntry, String>?
    if (suggestion != null) {
        val thread = suggestion.first
        val newText = suggestion.second
        // The new comment is anchored to the thread root's path, line and side, not to the comment
        // that held the suggestion. Without a root line, the action stays disabled.
        val line = thread.root.line
        ConfirmDialog(
            topTitle = tr("应用建议"),
            onCancel = { suggestionState.value = null },
            actionTitle = tr("加入待提交审查"),
            enabled = headSha != null && line != null,
            onAction = {
                runner.launch(context) {
                    // The replacement text is wrapped in a suggestion fence and added to the
                    // pending review. It is not posted directly, so it is sent along with the
                    // review.
                    Api.addPendingReviewComment(
                        owner, name, number, headSha, thread.root.path, line, thread.side,
                        "```suggestion\n$newText\n```",
                    )
                    // The dialog closes only after the call returns, and the loaders are reloaded
                    // so the new pending comment appears in the list.
                    suggestionState.value = null
                    pendingReview.reload()
                    reviewComments.reload()
                }
            },
            content = {
                Text(thread.root.path ?: "", color = palette.textSecondary, fontSize = 13.sp)
            },
        )
    }
    // Set from a thread's menu. Confirming deletes the comment by id and then reloads both
    // loaders, since the deleted comment may have been a pending one.
    val toDelete = deleteState.value as ReviewComment?
    if (toDelete != null) {
        ConfirmDialog(
            topTitle = tr("删除评论"),
            onCancel = { deleteState.value = null },
            actionTitle = tr("删除"),
            destructive = true,
            onAction = {
                runner.launch(context) {
                    Api.deleteReviewComment(owner, name, toDelete.id)
                    deleteState.value = null
                    reviewComments.reload()
                    pendingReview.reload()
                }
            },
            content = {
                Text(tr("确定要删除这条评论吗？"), color = palette.textPrimary, fontSize = 14.sp)
            },
        )
    }
    if (discardState.value == true) {
        showDiscardDialog(
            onDismiss = { discardState.value = false },
            onConfirm = {
                runner.launch(context) {
                    // Discarding removes every pending comment, so both the pending review and the
                    // visible comments are reloaded.
                    Api.discardPendingReview(owner, name, number)
                    discardState.value = false
                    pendingReview.reload()
                    reviewComments.reload()
                }
            },
        )
    }
}

/**
 * Opens a check's details. A null or blank URL shows a toast and stops. A URL the app can route
 * opens in-app, and anything else, including a URL whose routing throws, opens in the browser.
 */
fun openCheckDetails(context: Context, navigator: Navigator, detailsUrl: String?) {
    val url = detailsUrl?.takeIf { it.isNotBlank() } ?: run { showToast(context, tr("该项检查没有提供详情链接")); return }

    // Links the app can show itself open in-app; everything else goes to the browser.
    val route = runCatching { routeFromUrl(url) }.getOrNull()
    if (route != null) {
        navigator.navigate(route)
    } else {
        openInBrowser(context, url)
    }
}

/**
 * A stored choice for the root's id always wins. Otherwise a thread starts open only when its root
 * is neither resolved nor outdated: a fresh thread is open, and a resolved or outdated one starts
 * folded.
 */
fun isThreadExpanded(reviewed: Map<Long, Boolean>, thread: ReviewCommentEntry): Boolean {
    val c = thread.root
    return reviewed[c.id] ?: (!c.resolved && !c.outdated)
}

/**
 * Builds side-tagged line labels. A context line ' ' with new 12 and old 10 gives ["R:12",
 * "L:10"], an added line gives only its R label, a deleted line only its L label, and other kinds
 * give none. A missing number drops just that label.
 */
fun diffLineLabels(line: DiffLine): List<String> = when (line.kind) { ' ' -> listOfNotNull(line.newLine?.let { "R:$it" }, line.oldLine?.let { "L:$it" }); '+' -> listOfNotNull(line.newLine?.let { "R:$it" }); '-' -> listOfNotNull(line.oldLine?.let { "L:$it" }); else -> emptyList() }

/**
 * [showReviewThreadItem] with the pull request files' list's merged actions (app.background.DispatchLambda 28 the
 * fold; StateUpdater3 11, 12 and 13 reply, edit and delete; RepoBadge 8 the resolve, null without the right to it;
 * input.ReplyLambda 5 a suggestion's apply), as its thread items (ReviewThreadsItem, OutdatedThreadsItem) and rows
 * (ReviewScreens.showReviewThreadItem) hand them on.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ReviewThreadCard(
    owner: String,
    repo: String,
    file: ChangedFile,
    expanded: Map<*, *>,
    onToggleExpanded: Function1<*, *>,
    onReply: Function1<*, *>,
    onResolve: Function2<*, *, *>?,
    onEdit: Function1<*, *>,
    onDelete: Function1<*, *>,
    onApplySuggestion: Function2<*, *, *>,
    thread: ReviewCommentEntry,
) = showReviewThreadItem(
    owner, repo, file, expanded as Map<Long, Boolean>,
    { (onToggleExpanded as (Any?) -> Any?)(it) },
    { (onReply as (Any?) -> Any?)(it) },
    onResolve?.let { resolve -> { t: ReviewCommentEntry, resolved: Boolean -> (resolve as (Any?, Any?) -> Any?)(t, resolved); Unit } },
    { (onEdit as (Any?) -> Any?)(it) },
    { (onDelete as (Any?) -> Any?)(it) },
    { t, text -> (onApplySuggestion as (Any?, Any?) -> Any?)(t, text) },
    thread,
)

/**
 * Connects one thread to the list's thread-level callbacks and computes the current lines its
 * suggestions replace. Those lines decide whether showSuggestion offers apply.
 */
@Composable
fun showReviewThreadItem(
    owner: String,
    repo: String,
    file: ChangedFile,
    reviewed: Map<Long, Boolean>,
    onToggleExpanded: (ReviewCommentEntry) -> Unit,
    onReply: (ReviewCommentEntry) -> Unit,
    onResolve: ((ReviewCommentEntry, Boolean) -> Unit)?,
    onEdit: (ReviewComment) -> Unit,
    onDelete: (ReviewComment) -> Unit,
    onApplySuggestion: (ReviewCommentEntry, String) -> Unit,
    thread: ReviewCommentEntry,
) {
    val comment = thread.root
    // The current right-hand lines the comment covers; suggestions are shown against them.
    val sugs = if (thread.side != "LEFT" && !comment.outdated) {
        val end = comment.line
        end?.let { ln ->
            val start = comment.startLine?.takeIf { it in 1..ln } ?: ln
            // Deleted rows are excluded, so only lines present in the new file count. If nothing
            // matches, the result is null instead of empty, which hides the apply button.
            file.diffLines.filter { val newLine = it.newLine; newLine != null && newLine in start..ln && it.kind != '-' }
                .map { it.text }.takeIf { it.isNotEmpty() }
        }
    } else null
    // The resolve callback sends the opposite of the root's current resolved flag. Apply passes
    // along only the suggestion's new text, since the anchor comes from the thread.
    showReviewThread(
        owner,
        repo,
        thread,
        sugs,
        isThreadExpanded(reviewed, thread),
        onToggleExpanded = { onToggleExpanded(thread) },
        onReply = { onReply(thread) },
        onResolve = onResolve?.let { resolve -> { entry: ReviewCommentEntry -> resolve(thread, !entry.root.resolved) } },
        onEdit = onEdit,
        onDelete = onDelete,
        onApplySuggestion = { suggest -> onApplySuggestion(thread, suggest.suggestion.newText) },
    )
}

/**
 * A review thread is drawn either as one collapsed summary row or as an expanded card. The card
 * holds a header, the outdated hunk, each comment with its own menu, and reply and resolve
 * actions.
 */
@Composable
fun showReviewThread(
    owner: String,
    repo: String,
    thread: ReviewCommentEntry,
    suggestions: List<String>?,
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
    onReply: () -> Unit,
    onResolve: ((ReviewCommentEntry) -> Unit)?,
    onEdit: (ReviewComment) -> Unit,
    onDelete: (ReviewComment) -> Unit,
    onApplySuggestion: (BodySegment.Suggest) -> Unit,
) {
    val palette = LocalPalette.current
    val navigator = LocalNavigator.current
    val context = currentContext()
    // The base for relative links in comment HTML is built from owner and repo at HEAD.
    val baseUrl = "https://github.com/$owner/$repo/blob/HEAD/"
    // Edit and delete are offered only on comments whose author login equals this one.
    val current = Session.login
    val shape = RoundedCornerShape(8.dp)
    val comment = thread.root
    Column(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        if (!expanded) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(palette.surface)
                    .border(1.dp, palette.border, shape)
                    .clickable(onClick = onToggleExpanded)
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon checks outdated first but the tint checks resolved first. A thread that
                // is both resolved and outdated shows the clock icon in the done colour.
                OcIcon(
                    when {
                        comment.outdated -> R.drawable.oc_clock
                        comment.resolved -> R.drawable.oc_check_circle
                        else -> R.drawable.oc_comment
                    },
                    when {
                        comment.resolved -> palette.done
                        comment.outdated -> palette.textSecondary
                        else -> palette.accent
                    },
                    14.dp,
                )
                Spacer(Modifier.width(6.dp))
                val ownerLogin = comment.user?.login ?: "ghost"
                // The root counts too, so a thread with two replies reports 3. With only the root,
                // the count part is left empty.
                val count = thread.replies.size + 1
                val state = when {
                    comment.resolved -> tr("（已解决）")
                    comment.outdated -> tr("（已过时）")
                    else -> ""
                }
                Text(
                    trf("{0} 的{1}评论", ownerLogin, if (count > 1) trf("{0} 条", count) else "") + state,
                    Modifier.weight(1f),
                    palette.textSecondary,
                    12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(tr("展开"), color = palette.accent, fontSize = 12.sp)
            }
        } else {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .border(1.dp, palette.border, shape)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(palette.surface)
                        .padding(start = 10.dp, top = 2.dp, end = 0.dp, bottom = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (comment.resolved) {
                        Pill(tr("已解决"), palette.done)
                        Spacer(Modifier.width(6.dp))
                    }
                    if (comment.outdated) {
                        Pill(tr("已过时"), palette.attention)
                        Spacer(Modifier.width(6.dp))
                    }
                    val line = comment.line
                    // A file-level comment is labelled as such. Otherwise the current line is
                    // used, marked as deleted on the left side, then the original line, and an
                    // empty label when there is neither.
                    val location = when {
                        comment.fileLevel -> tr("文件评论")
                        line != null -> trf("第 {0} 行", line) + (if (thread.side == "LEFT") tr("（删除）") else "")
                        else -> comment.originalLine?.let { trf("原第 {0} 行", it) } ?: ""
                    }
                    Text(location, Modifier.weight(1f), palette.textSecondary, 12.sp, maxLines = 1)
                    LinkButton(title = tr("收起"), tone = palette.textSecondary, onClick = onToggleExpanded)
                }
                if (comment.outdated) {
                    val hunk = comment.diffHunk
                    if (hunk != null) {
                        // Outdated comments show the last few lines of the hunk they were made on.
                        val lines = remember(hunk) { parseDiff(hunk).filter { it.kind != '@' }.takeLast(4) }
                        lines.forEach { DiffLineRow(it, palette, comment.path ?: "") }
                    }
                }
                (listOf(comment) + thread.replies).forEachIndexed { index, item ->
                    if (index > 0) ListDivider()
                    // Each comment in the thread, root first, gets its own author row and menu.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Avatar(
                            item.user?.avatarUrl,
                            22.dp,
                            Modifier.clickable { item.user?.login?.let { navigator.openUser(it) } },
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            item.user?.login ?: "ghost",
                            color = palette.textPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                        )
                        Spacer(Modifier.width(6.dp))
                        Text(relativeTime(item.createdAt), color = palette.textSecondary, fontSize = 12.sp, maxLines = 1)
                        Spacer(Modifier.weight(1f))
                        // Copy-link is always offered and copies an empty string when the comment
                        // has no URL. Only the current user's own comments get edit and delete.
                        val menu = buildList {
                            add(MenuItem(tr("复制链接"), false) { copyToClipboard(context, item.htmlUrl ?: "") })
                            if (item.user?.login == current) {
                                add(MenuItem(tr("编辑"), false) { onEdit(item) })
                                add(MenuItem(tr("删除"), true) { onDelete(item) })
                            }
                        }
                        MoreMenu(menu, palette.textSecondary)
                    }
                    // Every comment in the thread receives the same context lines, so a suggestion
                    // in a reply also compares against the root's line range.
                    showReviewComment(item, "$owner/$repo", baseUrl, suggestions, onApplySuggestion)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp, top = 2.dp, end = 8.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LinkButton(title = tr("回复"), onClick = { onReply() })
                    // Resolve appears only when the root has a thread id and the caller gave
                    // onResolve. Its label follows the root's current resolved flag.
                    if (comment.threadId != null && onResolve != null) {
                        LinkButton(
                            title = tr(if (comment.resolved) "重新打开" else "标记为已解决"),
                            onClick = { onResolve(thread) },
                        )
                    }
                }
            }
        }
    }
}

// ── Suggestions ────────────────────────────────────────────────────────

@Composable
fun showSuggestion(s: Suggestion, context: List<String>?, onApply: () -> Unit) {
    // Draws a suggested change as removed context rows above added rows. The line label and the
    // apply button need non-empty context, but copy is always available and copies the raw new
    // text.
    val palette = LocalPalette.current
    val ctx = currentContext()
    val shape = RoundedCornerShape(6.dp)
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clip(shape)
            .border(1.dp, palette.border, shape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(palette.surface)
                .padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OcIcon(R.drawable.oc_light_bulb, palette.attention, 14.dp)
            Spacer(Modifier.width(6.dp))
            Text(tr("建议的更改"), color = palette.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.weight(1f))
            if (!context.isNullOrEmpty()) {
                Text(trf("第 {0} 行", s.startLine), color = palette.textSecondary, fontSize = 11.sp)
            }
        }
        // Each context line is shown as removed. A null context shows only the added side.
        context?.forEach { line ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(palette.removedBackground)
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            ) {
                Text("−", Modifier.width(12.dp), palette.danger, style = CodeTextStyle)
                Text(line, Modifier.weight(1f), palette.textPrimary, style = CodeTextStyle)
            }
        }
        // Splitting on newlines turns "a\nb" into two added rows. A trailing newline in the new
        // text yields an extra empty row.
        s.newText.split('\n').forEach { line ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(palette.addedBackground)
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            ) {
                Text("+", Modifier.width(12.dp), palette.success, style = CodeTextStyle)
                Text(line, Modifier.weight(1f), palette.textPrimary, style = CodeTextStyle)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(palette.background)
                .padding(6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            if (!context.isNullOrEmpty()) {
                ActionButton(title = tr("应用建议"), icon = R.drawable.oc_check, onClick = { onApply() })
            }
            ActionButton(
                title = tr("复制建议"),
                icon = R.drawable.oc_copy,
                onClick = { copyToClipboard(ctx, s.newText) },
            )
        }
    }
}
