package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.Api2
import app.nav.LocalActionRunner
import app.nav.LocalBackStackEntry
import app.nav.LocalNavigator
import app.nav.PullChecks
import app.nav.PullFiles
import app.nav.rememberLoad
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.MenuAction
import app.ui3.rememberDraft
import com.pelbevex.data.Label
import com.pelbevex.data.ThreadAccess
import com.pelbevex.data.User
import com.pelbevex.data.Comment
import com.pelbevex.data.Review
import com.pelbevex.data.GitHub
import com.pelbevex.data.Session

/**
 * The thread as [IssueLoader] loads it (for a pull request also the pull request, its checks and reviews), the bodies
 * of the issue, its comments and reviews rendered by GitHub (body_html).
 */
private suspend fun loadThread(owner: String, name: String, number: Int, isPull: Boolean): IssueBundle =
    ToggleSuspendLambda(owner, name, number, isPull)(true) as IssueBundle

/**
 * The page of issue or pull request [number] of [owner]/[name] (screen IssueDetail): its title and state, for a
 * pull request the way to its files and checks, the body ([IssueCommentItem]) with its reactions, the comments
 * (quote, edit, delete, copy link, reactions) and the reply box; the top bar's [PullRequestMenu] closes and reopens,
 * merges ([MergeDialog]), submits a review, turns a draft ready or back and copies or opens the link.
 */
@Composable
fun IssueThreadScreen(owner: String, name: String, number: Int, isPull: Boolean) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val runner = LocalActionRunner.current
    val colors = LocalAppColors.current
    val thread = rememberLoad("thread") { loadThread(owner, name, number, isPull) }
    val replyDraft = remember { mutableStateOf("") }
    val showReply = remember { mutableStateOf(false) }
    val editState = remember { mutableStateOf<String?>(null) }
    val editComment = remember { mutableStateOf<Comment?>(null) }
    val deleteTarget = remember { mutableStateOf<Comment?>(null) }
    var deleteComment by deleteTarget
    val login = Session.login.orEmpty()
    val detail = thread.data.value
    val entry = LocalBackStackEntry.current
    val api = remember(entry) { Api2(entry.screen) }
    val repo = rememberLoad("repo") { GitHub.repo(owner, name) }
    val access = ThreadAccess.of(repo.data.value?.permissions, repo.data.value?.archived == true, detail?.issue?.user?.login, Session.login)
    val busy = remember { mutableStateOf(false) }
    val mergeOpen = remember { mutableStateOf(false) }
    val reviewOpen = remember { mutableStateOf(false) }
    val metaPicker = remember { mutableStateOf<Any?>(false) }
    val stateDialog = remember { mutableStateOf<Any?>(null) }
    val menu = PullRequestMenu(
        detail, detail?.pull != null, access, busy, api, thread, context, owner, name, number, navigator,
        detail?.issue?.htmlUrl ?: "https://github.com/$owner/$name/issues/$number", mergeOpen, reviewOpen, metaPicker, stateDialog,
    )
    IssueUiUtils.ScreenScaffold(
        title = detail?.issue?.title ?: ("#$number"),
        subtitle = "$owner/$name #$number",
        loading = thread.isLoading,
        actions = { menu(this, currentComposer, 0) },
        onBack = { navigator.back() },
    ) { padding ->
        @Suppress("UNCHECKED_CAST")
        val body = ThreadScreenContent(
            thread as app.nav.AnyTaskRunner, owner, name, isPull, access, detail, replyDraft, api, context, showReply,
            login, number, colors, navigator, editState, editComment, deleteTarget, metaPicker, busy, reviewOpen, stateDialog,
        )
        body(padding, currentComposer, 0)
    }
    val editingBody = editState.value
    if (editingBody != null && detail != null) {
        TextEditDialog(Strings.localize("编辑正文"), editingBody, { editState.value = null }) { text ->
            runner.launch(context) {
                GitHub.editIssue(owner, name, number, detail.issue.title, text)
                editState.value = null
                thread.reload()
            }
        }
    }
    val editing = editComment.value
    if (editing != null) {
        TextEditDialog(Strings.localize("编辑"), editing.body.orEmpty(), { editComment.value = null }) { text ->
            runner.launch(context) {
                GitHub.editComment(owner, name, editing.id, text)
                editComment.value = null
                thread.reload()
            }
        }
    }
    val deleting = deleteComment
    if (deleting != null) {
        FormControls.showAlertDialog(Strings.localize("删除评论"), { deleteComment = null }, destructive = true, onConfirm = {
            deleteComment = null
            runner.launch(context) {
                GitHub.deleteComment(owner, name, deleting.id)
                thread.reload()
            }
        }) {}
    }
    val summary = stateDialog.value as RepoSummary?
    if (summary != null) {
        FormControls.showAlertDialog(summary.owner, { stateDialog.value = null }, summary.name, summary.enabled, onConfirm = {
            stateDialog.value = null
            @Suppress("UNCHECKED_CAST")
            val change = summary.action as suspend () -> Unit
            runner.launch(context) {
                change()
                thread.reload()
            }
        }) { Text(summary.description, color = colors.textPrimary, fontSize = 14.sp) }
    }
    val pull = detail?.pull
    if (mergeOpen.value && pull != null) {
        MergeDialog(number, pull, mergeOpen, busy) { request ->
            PullSubmitAction(owner, name, number, pull, context, mergeOpen, api, busy, thread)(request)
        }
    }
    val section = metaPicker.value as? String
    if (section != null && detail != null) {
        val requested = remember(detail) { mutableStateListOf<String>().apply { addAll(detail.pull?.requestedReviewers.orEmpty().map { it.login }) } }
        val initial = when (section) {
            "labels" -> detail.issue.labels.map { it.name }
            "assignees" -> detail.issue.assignees.map { it.login }
            "reviewers" -> requested.toList()
            else -> listOfNotNull(detail.issue.milestone?.title)
        }
        IssueMetaPicker(owner, name, section, initial, { metaPicker.value = false }) { picked ->
            val values = picked.map { if (it is Label) it.name else if (it is User) it.login else (it as LabeledEntry).key }
            busy.value = true
            runner.launch(context) {
                SaveIssueMetadata(section, owner, name, number, values, requested, { thread.reload() }, context, { metaPicker.value = false }, busy)()
            }
        }
    }
    if (reviewOpen.value) {
        val draft = rememberDraft("review:$owner/$name#$number")
        ReviewDialog(draft.initial.body, busy.value, { reviewOpen.value = false }, { draft.save(it) }) { event, body ->
            EventCallbackLambda(draft, reviewOpen, owner, name, number, context, api, busy, thread)(event, body)
        }
    }
}

/**
 * The thread's list (ThreadScreenContent kind 1 builds it over the loaded [thread]): the header with its metadata
 * ([ThreadHeader]; for a maintainer, [access], each opens its picker through [metaPicker]), the body
 * ([IssueCommentItem]), the comments ([TimelineItemContent]: quote into [replyDraft], edit through [editComment],
 * delete through [deleteTarget]) and the reply box, whose comment reloads the thread ([loader]). [previous] is the
 * thread shown before this load; [busy], [reviewOpen] and [stateDialog] belong to the top bar's actions.
 */
@Suppress("UNCHECKED_CAST")
internal class ThreadItemsContent(
    private val isPull: Boolean,
    private val thread: IssueBundle,
    private val access: ThreadAccess,
    private val owner: String,
    private val name: String,
    private val previous: IssueBundle?,
    private val replyDraft: MutableState<*>,
    private val api: Api2,
    private val loader: app.nav.AnyTaskRunner,
    private val context: android.content.Context,
    private val editState: MutableState<*>,
    private val editComment: MutableState<*>,
    private val deleteTarget: MutableState<*>,
    private val metaPicker: MutableState<*>,
    private val showReply: MutableState<*>,
    private val login: String,
    private val busy: MutableState<*>,
    private val reviewOpen: MutableState<*>,
    private val number: Int,
    private val colors: app.theme.ThemeColors,
    private val stateDialog: MutableState<*>,
    private val navigator: app.nav.NavigationController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        val detail = thread
        val draft = replyDraft as MutableState<String>
        val picker = metaPicker as MutableState<Any?>
        item {
            // The title with its edit (the first commit's ThreadTitleItem: 编辑标题, saved through saveTitle).
            val title = ThreadState(owner, name, number, detail, remember { mutableStateOf("") }, remember { mutableStateOf(false) })
            val saving = remember { mutableStateOf(false) }
            ThreadHeader(owner, name, number, detail, if (access.editMeta) { section -> picker.value = section } else null) {
                ThreadTitleItem(owner, name, title, true, access, title, saving, api, loader, context, title.editing).content()
            }
        }
        // A pull request's reviewers with their latest review (ScreenSections kind 14; its 编辑 opens the picker).
        item { app.ui.screens2.ScreenSections(detail, rememberLazyListState(), access, picker, 14).invoke(this, currentComposer, 0) }
        // A maintainer hands an issue to Copilot under its assignees (DispatchLambda kind 14; its button runs DraftAction
        // kind 1, CopilotAssignAction, which loads the thread again).
        if (access.editMeta && !isPull) item {
            val unavailable = remember { mutableStateOf(false) }
            val assigning = remember { mutableStateOf(false) }
            val assign = DraftAction(api, unavailable, assigning, context, owner, name, number, loader, unavailable)
            val chips = ArrayList(detail.issue.assignees.map { it.login to it.avatarUrl })
            DispatchLambda(0, 14, model.ButtonState(assigning.value, assign), chips, colors).invoke(currentComposer, 0)
        }
        item {
            IssueCommentItem(
                detail, "$owner/$name", draft, context, login, detail.issue.htmlUrl, showReply as MutableState<Boolean>,
                editState as MutableState<String?>, owner, name, number,
            )
        }
        // The comments and the submitted reviews (TimelineItemContent draws both), in time order.
        val timeline = (detail.comments.filterIsInstance<Comment>().map { it.createdAt to it } +
            detail.reviews.filter { it.state != "PENDING" }.map { it.submittedAt to it }).sortedBy { it.first.orEmpty() }
        val content = TimelineItemContent(
            timeline, "$owner/$name", colors, replyDraft as MutableState<Any?>, context, login, editComment as MutableState<Any?>,
            deleteTarget as MutableState<Any?>, owner, name, number, navigator, showReply as MutableState<Any?>,
        )
        items(timeline.size, key = { timeline[it].second.let { item -> if (item is Review) "review ${item.id}" else (item as Comment).id } }) {
            content(this, it, currentComposer, 0)
        }
        item {
            val runner = LocalActionRunner.current
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                FormControls.showTextField(draft.value, { draft.value = it }, label = Strings.localize("添加评论"))
                TextButton(
                    onClick = {
                        val body = draft.value
                        runner.launch(context) {
                            GitHub.addComment(owner, name, number, body)
                            draft.value = ""
                            loader.reload()
                        }
                    },
                    enabled = draft.value.isNotBlank(),
                ) { Text(Strings.localize("发表评论"), color = colors.primaryColor, fontSize = 14.sp) }
            }
        }
    }
}

/**
 * The merge form: [MergeSection] chooses the method (ActionTask kind 3 puts GitHub's default title and message of
 * each in place until they are edited), the commit's title and message and whether the head branch goes; 合并 hands
 * the choice to [merge] as a [ConfirmRequest] (ReleaseActionTask kind 0).
 */
@Composable
private fun MergeDialog(number: Int, pull: com.pelbevex.data.Pull, open: MutableState<Boolean>, busy: MutableState<Boolean>, merge: (ConfirmRequest) -> Unit) {
    val method = remember { mutableStateOf("merge") }
    val edited = remember { mutableStateOf(false) }
    val title = remember { mutableStateOf(app.ui.defaultCommitMessage(pull, "merge")) }
    val message = remember { mutableStateOf(pull.title) }
    val deleteBranch = remember { mutableStateOf(false) }
    val canDelete = pull.head.repo != null
    FormControls.showAlertDialog(
        Strings.localize("合并 Pull Request…").removeSuffix("…") + " #$number", { if (!busy.value) open.value = false },
        Strings.localize("合并"), confirmEnabled = !busy.value,
        onConfirm = ReleaseActionTask(merge, canDelete, method, title, message, deleteBranch),
    ) {
        MergeSection(busy.value, LocalAppColors.current, canDelete, pull, method, edited, title, message, deleteBranch)
    }
}

/** The review dialog: the review's text (kept as [onText] saves it) and its event, 批准, 请求修改 or 仅评论. */
@Composable
private fun ReviewDialog(initial: String, busy: Boolean, onDismiss: () -> Unit, onText: (String) -> Unit, submit: (String, String) -> Unit) {
    var body by remember { mutableStateOf(initial) }
    var event by remember { mutableStateOf("COMMENT") }
    FormControls.showAlertDialog(
        Strings.localize("提交审查…").removeSuffix("…"), onDismiss, Strings.localize("提交"), confirmEnabled = !busy,
        onConfirm = { submit(event, body) },
    ) {
        Column {
            listOf("APPROVE" to "批准", "REQUEST_CHANGES" to "请求修改", "COMMENT" to "仅评论").forEach { (value, label) ->
                FormControls.showTitledAction(event == value, Strings.localize(label), null, !busy) { event = value }
            }
            FormControls.showTextField(body, { body = it; onText(it) }, label = Strings.localize("审查意见"), singleLine = false, minLines = 3)
        }
    }
}

/**
 * Title ([title]), state and author of the thread, its labels, assignees and milestone ([IssueMetaSummary]; with [onEdit]
 * each opens its picker), and for a pull request the way to its files and checks.
 */
@Composable
private fun ThreadHeader(owner: String, name: String, number: Int, detail: IssueBundle, onEdit: ((String) -> Unit)?, title: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    val navigator = LocalNavigator.current
    val issue = detail.issue
    val pull = detail.pull
    val open = issue.state == "open"
    val state = when {
        pull?.merged == true -> Strings.localize("已合并")
        open && pull?.draft == true -> Strings.localize("草稿")
        open -> Strings.localize("打开")
        else -> Strings.localize("已关闭")
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        title()
        Text(
            listOfNotNull(state, "#$number", issue.user?.login, IssueUiUtils.relativeTime(issue.createdAt)).joinToString(" · "),
            color = colors.textSecondary, fontSize = 13.sp,
        )
        IssueMetaSummary(issue.labels.map { it.name to it.color }, issue.assignees.map { it.login to null }, issue.milestone?.title, onEdit)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (pull != null) {
                TextButton({ navigator.push(PullFiles(owner, name, number)) }) { Text(Strings.localize("文件") + " " + pull.changedFiles, fontSize = 14.sp) }
                TextButton({ navigator.push(PullChecks(owner, name, number, pull.head.sha)) }) { Text(Strings.localize("检查"), fontSize = 14.sp) }
            }
        }
    }
}

/** A dialog editing [initial]: saving hands the text to [onSave], cancelling runs [onDismiss]. */
@Composable
internal fun TextEditDialog(title: String, initial: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    var text by remember(initial) { mutableStateOf(initial) }
    FormControls.showAlertDialog(title, onDismiss, onConfirm = { onSave(text) }) {
        FormControls.showTextField(text, { text = it }, label = title)
    }
}
