package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.LocalActionRunner
import app.nav.LocalNavigator
import app.nav.PullChecks
import app.nav.PullFiles
import app.nav.rememberLoad
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.MarkdownRenderer
import app.ui3.MenuAction
import com.pelbevex.data.Comment
import com.pelbevex.data.GitHub
import com.pelbevex.data.Session

/** GitHub sends no rendered body unless asked for its html media type: a plain body is shown as escaped text. */
private fun htmlOf(body: String?): String? =
    body?.takeIf { it.isNotBlank() }?.let { "<p>" + MarkdownRenderer.escapeHtml(it).replace("\n", "<br>") + "</p>" }

/** The issue (its pull request when [isPull]) and its comments, as [IssueBundle] holds them for the thread. */
private suspend fun loadThread(owner: String, name: String, number: Int, isPull: Boolean): IssueBundle {
    val issue = GitHub.issue(owner, name, number, true)
    val pull = if (isPull || issue.isPull) GitHub.pull(owner, name, number, true) else null
    val comments = GitHub.issueComments(owner, name, number, true).map { it.copy(bodyHtml = it.bodyHtml ?: htmlOf(it.body)) }
    return IssueBundle(issue.copy(bodyHtml = issue.bodyHtml ?: htmlOf(issue.body ?: pull?.body)), pull, comments, null, null)
}

/**
 * The page of issue or pull request [number] of [owner]/[name] (screen IssueDetail): its title and state, for a
 * pull request the way to its files and checks and the merge, the body ([IssueCommentItem]) with its reactions,
 * the comments (quote, edit, delete, copy link, reactions), the reply box, and close / reopen.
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
    var deleteComment by remember { mutableStateOf<Comment?>(null) }
    val login = Session.login.orEmpty()
    val detail = thread.data.value
    IssueUiUtils.ScreenScaffold(
        title = detail?.issue?.title ?: ("#$number"),
        subtitle = "$owner/$name #$number",
        loading = thread.isLoading,
        onBack = { navigator.back() },
    ) { padding ->
        val message = thread.error
        when {
            detail == null && message != null -> IssueUiUtils.ErrorMessageRow(message, Modifier.padding(padding), onRetry = { thread.reload() })
            detail == null -> IssueUiUtils.LoadingIndicator(Modifier.padding(padding))
            else -> LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                item { ThreadHeader(owner, name, number, detail) { runner.launch(context) { it(); thread.reload() } } }
                item {
                    IssueCommentItem(
                        detail, "$owner/$name", replyDraft, context, login, detail.issue.htmlUrl, showReply, editState,
                        owner, name, number,
                    )
                }
                items(detail.comments.filterIsInstance<Comment>(), key = { it.id }) { comment ->
                    val actions = buildList {
                        add(MenuAction(Strings.localize("引用回复"), false) {
                            @Suppress("UNCHECKED_CAST")
                            CommentPipeline.quoteReply(
                                context, replyDraft as MutableState<Any?>, showReply as MutableState<Any?>, comment.user?.login, comment.body,
                            )
                        })
                        if (comment.user?.login == login) {
                            add(MenuAction(Strings.localize("编辑"), false) { editComment.value = comment })
                            add(MenuAction(Strings.localize("删除"), true) { deleteComment = comment })
                        }
                        add(MenuAction(Strings.localize("复制链接"), false) { copyLink(context, comment.htmlUrl) })
                    }
                    CommentCard(comment.user, comment.createdAt, AuthorAssociations.label(comment.authorAssociation), comment.bodyHtml, "$owner/$name", actions) {
                        comment.reactions?.let { reactions ->
                            ReviewDialogs.ReactionsRow(reactions, Modifier.padding(start = 12.dp, bottom = 8.dp)) { content ->
                                GitHub.toggleReaction(owner, name, number, comment.id, content)
                            }
                        }
                    }
                }
                item {
                    Column(Modifier.fillMaxWidth().padding(12.dp)) {
                        FormControls.showTextField(replyDraft.value, { replyDraft.value = it }, label = Strings.localize("添加评论"))
                        TextButton(
                            onClick = {
                                val body = replyDraft.value
                                runner.launch(context) {
                                    GitHub.addComment(owner, name, number, body)
                                    replyDraft.value = ""
                                    thread.reload()
                                }
                            },
                            enabled = replyDraft.value.isNotBlank(),
                        ) { Text(Strings.localize("发表评论"), color = colors.primaryColor, fontSize = 14.sp) }
                    }
                }
            }
        }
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
}

/**
 * Title, state and author of the thread, its labels, and its actions: for a pull request its files, checks and
 * (while open and not merged) the merge; close or reopen. [act] runs an action and loads the thread again.
 */
@Composable
private fun ThreadHeader(owner: String, name: String, number: Int, detail: IssueBundle, act: (suspend () -> Unit) -> Unit) {
    val colors = LocalAppColors.current
    val navigator = LocalNavigator.current
    val issue = detail.issue
    val pull = detail.pull
    val open = issue.state == "open"
    val state = when {
        pull?.merged == true -> Strings.localize("已合并")
        open -> Strings.localize("打开")
        else -> Strings.localize("已关闭")
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(issue.title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text(
            listOfNotNull(state, "#$number", issue.user?.login, IssueUiUtils.relativeTime(issue.createdAt)).joinToString(" · "),
            color = colors.textSecondary, fontSize = 13.sp,
        )
        if (issue.labels.isNotEmpty()) {
            Row(Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                issue.labels.forEach { IssueUiUtils.LabelChip(it.name, it.color) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (pull != null) {
                TextButton({ navigator.push(PullFiles(owner, name, number)) }) { Text(Strings.localize("文件") + " " + pull.changedFiles, fontSize = 14.sp) }
                TextButton({ navigator.push(PullChecks(owner, name, number, pull.head.sha)) }) { Text(Strings.localize("检查"), fontSize = 14.sp) }
                if (open && !pull.merged) {
                    TextButton({ act { GitHub.merge(owner, name, number, "merge", null, null, pull.head.sha) } }) {
                        Text(Strings.localize("合并"), color = colors.success, fontSize = 14.sp)
                    }
                }
            }
            if (pull?.merged != true) {
                TextButton({
                    act {
                        if (pull != null) GitHub.setPullState(owner, name, number, !open)
                        else GitHub.setIssueState(owner, name, number, !open, if (open) "completed" else "reopened")
                    }
                }) { Text(if (open) Strings.localize("关闭") else Strings.localize("重新打开"), color = if (open) colors.danger else colors.success, fontSize = 14.sp) }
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
