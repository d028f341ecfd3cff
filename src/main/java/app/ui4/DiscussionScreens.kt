package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.ui.DiscussionEditorContent
import app.ui3.rememberDraft
import com.pelbevex.data.DraftValue
import app.i18n.Strings
import app.nav.Api2
import app.nav.LocalActionRunner
import app.nav.LocalNavigator
import app.nav.NavigationController
import app.nav.rememberLoad
import app.nav.retain
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionCategory
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionThread
import com.pelbevex.data.Discussions
import com.pelbevex.data.Session

/**
 * The discussions of [owner]/[name] (screen Discussions): the scaffold around the first commit's DiscussionsContent,
 * which draws the repository's state, then its list (DiscussionListContent: the header DiscussionListItem with the
 * category choice, 新讨论, the search over the loaded discussions, the answered filter and 刷新; a row a discussion,
 * opening DiscussionDetail; the empty state and the foot LoadMoreItem) and the form of a new discussion.
 */
@Composable
fun DiscussionsScreen(owner: String, name: String) {
    val navigator = LocalNavigator.current
    val api = retain("discussions:api") { Api2(app.nav.Discussions(owner, name)) }
    val repo = rememberLoad("discussions:repo") { Discussions.repository(owner, name) }
    val categoryId = retain("discussions:category") { mutableStateOf<String?>(null) }
    val answered = retain("discussions:answered") { mutableIntStateOf(0) }
    val filter = retain("discussions:filter") { mutableStateOf("") }
    val showNew = retain("discussions:new") { mutableStateOf(false) }
    val content = DiscussionsContent(
        repo, answered, owner, name, LocalAppColors.current, showNew, Session.token != null, categoryId, filter, navigator, api,
    )
    IssueUiUtils.ScreenScaffold(
        title = Strings.localize("讨论"),
        subtitle = "$owner/$name",
        loading = repo.isLoading,
        onBack = { navigator.back() },
    ) { padding -> content.Padded(padding) }
}

/**
 * One discussion of the list (DiscussionListContent): the first commit's RowContent kind 3 (its title, "#number ·
 * category", author and when, then 已解答, 已关闭, 已锁定); a tap opens it on [navigator] in [owner]/[name].
 */
@Composable
internal fun LazyItemScope.DiscussionRow(discussion: Discussion, navigator: NavigationController, owner: String, name: String, colors: ThemeColors) =
    RowContent(arrayListOf<Any?>(discussion), navigator, owner, name, colors).invoke(this, 0, currentComposer, 0)

/**
 * The form of a new discussion in [repo] (DiscussionsContent), or of a reply when [categories] is null, kept under
 * [key] as a draft: its body is the first commit's DiscussionEditorContent kind 2 (category, title, the Markdown body,
 * the draft's auto-save, the notice while posting is not allowed); [onSubmit] gets the title, the body and the
 * category ([preselected] first), and only while [canWrite].
 */
@Composable
internal fun NewDiscussionDialog(
    key: String, heading: String, canWrite: Boolean, onDismiss: () -> Unit, repo: String, categories: List<*>?,
    preselected: String?, onSubmit: (String, String, String) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val cats = categories as List<DiscussionCategory>?
    val draft = rememberDraft(key)
    val title = remember(draft) { mutableStateOf<Any?>(draft.initial.title) }
    val body = remember(draft) { mutableStateOf<Any?>(TextFieldValue(draft.initial.body)) }
    val category = remember(draft) { mutableStateOf<Any?>(draft.initial.category ?: preselected ?: cats?.firstOrNull()?.id) }
    val edited = remember(draft) { mutableStateOf<Any?>(false) }
    val error = remember(draft) { mutableStateOf<Any?>(null) }
    val text = (body.value as TextFieldValue).text
    FormControls.showAlertDialog(
        heading, onDismiss, confirmButtonText = Strings.localize("发布"),
        confirmEnabled = canWrite && if (cats == null) text.isNotBlank() else (title.value as String).isNotBlank() && category.value != null,
        onConfirm = {
            val value = DraftValue(title.value as String, text, category.value as String?)
            draft.submitted(value)
            onSubmit((title.value as String).trim(), text, value.category.orEmpty())
        },
    ) {
        DiscussionEditorContent(cats, category, title, body, repo, draft, canWrite, edited, error).invoke(currentComposer, 0)
    }
}

/**
 * Discussion [number] of [owner]/[name] (screen DiscussionDetail): the scaffold around the first commit's
 * DiscussionContent3 (kind 0 waits for the thread's load, kind 1 draws its list, DiscussionContent mode 0: the
 * discussion's card with its menu and vote (DiscussionScreenLambda variant 1), the chosen answer, the comments
 * (paged from the thread's first page) with their replies (one comment's at a time paged further), votes, 回复 and,
 * in an answerable category, 标为答案 / 取消答案; the reply sheet). The discussion's menu (编辑, 删除讨论) and a comment's
 * (编辑, 删除) open their dialogs here.
 */
@Composable
fun DiscussionDetailScreen(owner: String, name: String, number: Int) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val runner = LocalActionRunner.current
    val api = retain("discussion:api") { Api2(app.nav.DiscussionDetail(owner, name, number)) }
    val thread = rememberLoad<Any?>("discussion:thread") { Discussions.detail(owner, name, number) }
    val comments = retain("discussion:comments") { DiscussionPaginator(api.scope, 500) { (it as DiscussionComment).id } }
    val replies = retain("discussion:replies") { RepliesState(api.scope, 500) }
    val expandedId = retain("discussion:expanded") { mutableStateOf<Any?>(null) }
    val replyTo = retain("discussion:replyTo") { mutableStateOf<DiscussionComment?>(null) }
    val replying = retain("discussion:replying") { mutableStateOf(false) }
    val editing = retain("discussion:editing") { mutableStateOf<Any?>(false) }
    val deleting = retain("discussion:deleting") { mutableStateOf<Any?>(false) }
    val busy = retain("discussion:busy") { SnapshotStateMap<Any?, Any?>() }
    val votes = retain("discussion:votes") { SnapshotStateMap<Any?, Any?>() }
    val commentEdit = retain("discussion:commentEdit") { mutableStateOf<Any?>(null) }
    val commentDelete = retain("discussion:commentDelete") { mutableStateOf<Any?>(null) }
    val marking = retain("discussion:marking") { mutableStateOf<Any?>(null) }
    val detail = thread.result as DiscussionThread?
    // Each load of the thread starts its comments over from the page it came with; the votes it carries replace
    // those sent before.
    LaunchedEffect(detail) {
        if (detail != null) {
            votes.clear()
            comments.restart({ cursor -> Discussions.comments(owner, name, number, cursor) }, detail.comments)
        }
    }
    val content = DiscussionContent3(
        thread, Session.token != null, LocalAppColors.current, replying, context,
        "https://github.com/$owner/$name/discussions/$number", api, navigator, owner, name, comments, expandedId,
        replies, number, replyTo, editing, deleting, busy, votes, commentEdit, commentDelete, marking,
    )
    IssueUiUtils.ScreenScaffold(
        title = detail?.discussion?.title ?: "#$number",
        subtitle = "$owner/$name #$number",
        loading = thread.isLoading,
        onBack = { navigator.back() },
    ) { padding -> content.invoke(padding, currentComposer, 0) }
    val discussion = detail?.discussion ?: return
    if (editing.value == true) {
        var title by remember { mutableStateOf(discussion.title) }
        var body by remember { mutableStateOf(discussion.body) }
        FormControls.showAlertDialog(
            Strings.localize("编辑"), { editing.value = false }, confirmButtonText = Strings.localize("保存"),
            confirmEnabled = title.isNotBlank(),
            onConfirm = {
                runner.launch(context) {
                    Discussions.update(discussion.id, title.trim(), body)
                    editing.value = false
                    thread.refresh(true)
                }
            },
        ) {
            Column {
                FormControls.showTextField(title, { title = it }, label = Strings.localize("标题"))
                FormControls.showTextField(body, { body = it }, label = Strings.localize("内容"))
            }
        }
    }
    (commentEdit.value as DiscussionComment?)?.let { comment ->
        TextEditDialog(Strings.localize("编辑"), comment.body, { commentEdit.value = null }) { text ->
            runner.launch(context) {
                Discussions.updateComment(comment.id, text)
                commentEdit.value = null
                thread.refresh(true)
            }
        }
    }
    (commentDelete.value as DiscussionComment?)?.let { comment ->
        app.ui.components.ConfirmDialog(Strings.localize("删除评论"), { commentDelete.value = null }, Strings.localize("删除"), {
            commentDelete.value = null
            runner.launch(context) {
                Discussions.deleteComment(comment.id)
                thread.refresh(true)
            }
        }) { Text(Strings.localize("确定删除这条评论吗？"), fontSize = 14.sp) }
    }
    if (deleting.value == true) {
        app.ui.components.ConfirmDialog(Strings.localize("删除讨论"), { deleting.value = false }, Strings.localize("删除"), {
            deleting.value = false
            runner.launch(context) {
                Discussions.delete(discussion.id)
                ProfileComposables.invalidateDiscussions(navigator, owner, name)
                navigator.back()
            }
        }) { Text(Strings.format("确定删除讨论「{0}」？", discussion.title), fontSize = 14.sp) }
    }
}
