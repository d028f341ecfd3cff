package app.ui4

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.ui.DiscussionEditorContent
import app.ui3.rememberDraft
import com.pelbevex.data.DraftValue
import app.dispatch.launchApiCall
import app.i18n.Strings
import app.nav.Api2
import app.nav.LocalActionRunner
import app.nav.LocalNavigator
import app.nav.NavigationController
import app.theme.ThemeColors
import app.nav.rememberLoad
import app.nav.retain
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionAuthor
import com.pelbevex.data.DiscussionCategory
import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.DiscussionThread
import com.pelbevex.data.Discussions
import com.pelbevex.data.Session
import com.pelbevex.data.User
import com.pelbevex.nav.Loader
import java.util.Locale

/** Write access for this screen's account: a token and an unexpired session (as DiscussionsContent reads it). */
private fun sessionWritable(): Boolean = Session.token != null && !Session.authExpired

private fun DiscussionAuthor?.asUser(): User? = this?.let { User(login = it.login, avatarUrl = it.avatarUrl) }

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
 * One discussion of the list (DiscussionListContent): its title, "#number · category", author and when, answered
 * mark, votes and comments; a tap opens it on [navigator] in [owner]/[name].
 */
@Composable
internal fun DiscussionRow(discussion: Discussion, navigator: NavigationController, owner: String, name: String, colors: ThemeColors) {
    Column(
        Modifier.fillMaxWidth().clickable { navigator.push(app.nav.DiscussionDetail(owner, name, discussion.number)) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(discussion.title, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        ProfileComposables.drawDiscussionMeta(discussion, "#${discussion.number} · ${discussion.category.name}")
        Text(
            listOfNotNull(
                discussion.author?.login, IssueUiUtils.relativeTime(discussion.updatedAt ?: discussion.createdAt),
                Strings.localize("已解答").takeIf { discussion.answered },
                "▲ ${discussion.upvoteCount}", Strings.format("{0} 条评论", discussion.commentCount),
            ).joinToString(" · "),
            color = colors.textSecondary, fontSize = 12.sp,
        )
    }
}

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
 * Discussion [number] of [owner]/[name] (screen DiscussionDetail), as DiscussionContent3 lays it out: the discussion
 * (title, category, body, its vote), the chosen answer, then each comment with its replies, votes ([VoteButton]
 * through BatchActionLambda, the vote sent by ToggleVoteAction), 回复 and, in an answerable category,
 * 标为答案 / 取消答案. The reply sheet posts through DiscussionSubmit's submitThreadReply, which loads the thread again.
 */
@Composable
fun DiscussionDetailScreen(owner: String, name: String, number: Int) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val runner = LocalActionRunner.current
    val colors = LocalAppColors.current
    val api = retain("discussion:api") { Api2(app.nav.DiscussionDetail(owner, name, number)) }
    @Suppress("UNCHECKED_CAST")
    val thread = retain("discussion:thread") { Loader<Any?>(scope) { Discussions.detail(owner, name, number) } }
    val replyTo = retain("discussion:replyTo") { mutableStateOf<DiscussionComment?>(null) }
    val replying = retain("discussion:replying") { mutableStateOf(false) }
    val votes = retain("discussion:votes") { SnapshotStateMap<String, Pair<Int, Boolean>>() }
    val busy = retain("discussion:busy") { SnapshotStateMap<String, Boolean>() }
    val detail = thread.data.value as DiscussionThread?
    val canReply = detail != null && detail.discussion.canReply(detail.repository, sessionWritable())
    /** The vote of [id] (its count and whether the viewer voted), the pending one first; a tap flips it. */
    @Composable
    fun Vote(id: String, count: Int, voted: Boolean, enabled: Boolean) {
        val (shown, mine) = votes[id] ?: (count to voted)
        BatchActionLambda(shown, 0, ToggleVoteAction(id, shown, mine, busy, votes, api, context), mine, enabled).invoke(currentComposer, 0)
    }
    IssueUiUtils.ScreenScaffold(
        title = detail?.discussion?.title ?: "#$number",
        subtitle = "$owner/$name #$number",
        loading = thread.isLoading(),
        onBack = { navigator.back() },
    ) { padding ->
        val message = thread.error()
        when {
            detail == null && message != null -> IssueUiUtils.ErrorMessageRow(message, Modifier.padding(padding), onRetry = { thread.refresh(true) })
            detail == null -> IssueUiUtils.LoadingIndicator(Modifier.padding(padding))
            else -> LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                val discussion = detail.discussion
                val answerable = discussion.category.isAnswerable
                item {
                    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(discussion.title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                        ProfileComposables.drawDiscussionMeta(discussion, discussion.category.name)
                    }
                    CommentCard(discussion.author.asUser(), discussion.createdAt, null, discussion.bodyHtml, "$owner/$name", emptyList()) {
                        Row(Modifier.padding(start = 4.dp)) {
                            Vote(discussion.id, discussion.upvoteCount, discussion.viewerHasUpvoted, discussion.viewerCanUpvote)
                            if (canReply) TextButton({ replyTo.value = null; replying.value = true }) {
                                Text(Strings.localize("回复"), color = colors.primaryColor, fontSize = 13.sp)
                            }
                        }
                    }
                }
                detail.answer?.let { answer ->
                    item { IssueUiUtils.SectionHeader(Strings.format("已选为答案 · @{0}", answer.author?.login ?: "ghost")) }
                }
                item { IssueUiUtils.SectionHeader(Strings.format("{0} 条评论", detail.comments.totalCount)) }
                items(detail.comments.items, key = { it.id }) { comment ->
                    CommentCard(
                        comment.author.asUser(), comment.createdAt, Strings.localize("答案").takeIf { comment.isAnswer },
                        comment.bodyHtml, "$owner/$name", emptyList(),
                        border = if (comment.isAnswer) colors.success else androidx.compose.ui.graphics.Color.Unspecified,
                    ) {
                        Row(Modifier.padding(start = 4.dp)) {
                            Vote(comment.id, comment.upvoteCount, comment.viewerHasUpvoted, comment.viewerCanUpvote)
                            if (canReply) TextButton({ replyTo.value = comment; replying.value = true }) {
                                Text(Strings.localize("回复"), color = colors.primaryColor, fontSize = 13.sp)
                            }
                            // Only the discussion's author or a writer marks the answer, in an answerable category.
                            if (answerable && discussion.viewerCanUpdate) TextButton({
                                runner.launch(context) { Discussions.markAnswer(comment.id, !comment.isAnswer); thread.refresh(true) }
                            }) { Text(Strings.localize(if (comment.isAnswer) "取消答案" else "标为答案"), color = colors.success, fontSize = 13.sp) }
                        }
                        comment.replies?.items.orEmpty().forEach { reply ->
                            CommentCard(reply.author.asUser(), reply.createdAt, null, reply.bodyHtml, "$owner/$name", emptyList()) {
                                Row(Modifier.padding(start = 4.dp)) { Vote(reply.id, reply.upvoteCount, reply.viewerHasUpvoted, reply.viewerCanUpvote) }
                            }
                        }
                    }
                }
            }
        }
    }
    if (replying.value && detail != null) {
        // The reply's draft key as DiscussionContent3 keeps it: e.g. "discussion:foo/bar:3:root" for the discussion itself.
        val login = replyTo.value?.author?.login
        NewDiscussionDialog(
            "discussion:${owner.lowercase(Locale.ROOT)}/${name.lowercase(Locale.ROOT)}:$number:${replyTo.value?.id ?: "root"}",
            if (login != null) Strings.format("回复 @{0}", login) else Strings.localize("回复讨论"), canReply,
            { replying.value = false }, "$owner/$name", null, null,
        ) { _, text, _ ->
            runner.launch(context) {
                submitThreadReply(api, navigator, owner, name, detail, detail.discussion, canReply, replyTo, replying, thread, text)
            }
        }
    }
}
