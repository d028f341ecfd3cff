/*
 * Builds the gist screen from three retained task runners that load the gist, its star state and
 * its comments, keyed by the gist id, and reads their results on each recomposition. Writes go
 * through state flags and LocalActionRunner launches, and each one ends by refreshing the runner
 * whose data it changed. The star toggle instead bumps starChanges, and the LaunchedEffect turns
 * that into a star reload. The dialogs for deleting the gist, editing a comment and deleting a
 * comment are composed after the scaffold and show only while their state is set.
 */
package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.tr
import app.nav.AnyTaskRunner
import app.nav.LocalActionRunner
import app.nav.LocalNavController
import app.nav.TaskRunner
import app.nav.retain
import app.theme.LocalAppColors
import app.ui.components.ConfirmDialog
import app.ui3.EditorDialogLambda
import app.i18n.Strings
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.Comment
import com.pelbevex.data.Gist
import com.pelbevex.data.GitHub
import com.pelbevex.data.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A gist (Screen.GistDetail): its header, its files and its comments ([CommentsListContent]: [CommentItem] rows, their
 * edit and delete), and a box adding one; the top bar holds [GistActionBar] (star, edit or fork, refresh, links, delete).
 * The gist, its star and its comments load through [RemoteFetchCoroutine] kinds 1 and 0 and [CommentRenderer].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun GistDetailScreen(id: String) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val api = navigation.Screens.containerLocal.current
    // The keys include the id, so each gist gets its own runners, and gistTask starts the first
    // load as soon as a runner is created.
    val gistRunner = gistTask("gist:$id", RemoteFetchCoroutine(1, id))
    val starRunner = gistTask("gist-star:$id", RemoteFetchCoroutine(0, id))
    val commentsRunner = gistTask("gist-comments:$id", CommentRenderer(id) as suspend (Boolean) -> Any?)
    val starChanges = remember { mutableStateOf(0) }
    val starBusy = remember { mutableStateOf(false) }
    val forking = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    // A non-null comment here opens the matching dialog below; setting it back to null closes that
    // dialog.
    val editComment = remember { mutableStateOf<Comment?>(null) }
    val deleteComment = remember { mutableStateOf<Comment?>(null) }
    val replyDraft = remember { mutableStateOf("") }
    val runner = LocalActionRunner.current
    // The effect restarts on every change of the counter. The check for more than 0 skips the
    // first composition, because the star runner is already loading by then.
    LaunchedEffect(starChanges.value) { if (starChanges.value > 0) starRunner.refresh(true) }
    val gist = gistRunner.result as Gist?
    val canEdit = gist != null && Session.login != null && gist.owner?.login.equals(Session.login, ignoreCase = true)
    // The link falls back to a URL built from the id when htmlUrl is null or empty.
    val bar = GistActionBar(
        Session.token != null, starRunner.result as Boolean?, api, context, nav, id, colors, starChanges, starBusy, gist,
        canEdit, gistRunner, starRunner, commentsRunner, gist?.htmlUrl?.takeIf { it.isNotEmpty() } ?: "https://gist.github.com/$id",
        forking, deleting,
    )
    // The title is the description if it is not blank, else the first file name, else "Gist". The
    // spinner also shows while a fork runs.
    IssueUiUtils.ScreenScaffold(
        title = gist?.let { g -> g.description?.takeIf { it.isNotBlank() } ?: g.files.keys.firstOrNull() } ?: "Gist",
        subtitle = gist?.owner?.login,
        loading = gistRunner.isLoading || forking.value,
        actions = { bar(this) },
        onBack = { nav.back() },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            val error = gistRunner.error
            // Until the gist arrives, one item shows the error or a spinner, and return@LazyColumn
            // stops the sections from being added.
            if (gist == null) {
                item {
                    // Retry calls refresh() without the true flag that the screen's other reloads
                    // pass.
                    if (error != null) IssueUiUtils.ErrorMessageRow(error, Modifier.padding(16.dp)) { gistRunner.refresh() }
                    else IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
                }
                return@LazyColumn
            }
            // Each file becomes its name paired with its lines; null content gives one empty line,
            // since "".lines() is [""].
            val sections = gist.files.values.map { it.filename to it.content.orEmpty().lines() }
            // CommentsListContent yields a function that is applied to this LazyListScope to add
            // the file and comment items.
            CommentsListContent(
                context, gist, editComment, deleteComment, Session.login.orEmpty(), sections, commentsRunner as AnyTaskRunner, colors,
                Session.token != null,
            )(this)
            // The reply box is offered only when a token exists.
            if (Session.token != null) {
                item(key = "comments:reply") {
                    Column(Modifier.fillMaxWidth().padding(12.dp)) {
                        FormControls.showTextField(replyDraft.value, { replyDraft.value = it }, label = Strings.localize("添加评论"))
                        // The draft is read when the button is tapped, so the posted text is what
                        // the field held at that moment.
                        TextButton(
                            onClick = {
                                val body = replyDraft.value
                                runner.launch(context) {
                                    GitHub.addGistComment(id, body)
                                    // Clearing the draft and reloading run only if addGistComment
                                    // returns normally.
                                    replyDraft.value = ""
                                    commentsRunner.refresh(true)
                                }
                            },
                            enabled = replyDraft.value.isNotBlank(),
                        ) { Text(Strings.localize("发表评论"), color = colors.accent, fontSize = 14.sp) }
                    }
                }
            }
        }
    }
    if (deleting.value) {
        // The deletion runs through app.screen.ActionTask kind 2: busy until GitHub answers, then 已删除 and back.
        val deleteBusy = remember { mutableStateOf<Any?>(false) }
        // The confirm button stays enabled while deleteBusy is not true.
        ConfirmDialog(tr("删除 Gist"), { deleting.value = false }, tr("删除"), enabled = deleteBusy.value != true,
            onAction = app.screen.ActionTask(api, deleteBusy, context, deleting as MutableState<Any?>, nav, id),
        ) { EditorDialogLambda(colors, 26).invoke(androidx.compose.runtime.currentComposer, 0) }
    }
    // The edit dialog is prefilled with the comment body. It closes only after editGistComment
    // returns, inside the launch, so it stays open while the request runs.
    editComment.value?.let { comment ->
        TextEditDialog(tr("编辑"), comment.body.orEmpty(), { editComment.value = null }) { text ->
            runner.launch(context) {
                GitHub.editGistComment(id, comment.id, text)
                editComment.value = null
                commentsRunner.refresh(true)
            }
        }
    }
    deleteComment.value?.let { comment ->
        ConfirmDialog(tr("删除评论"), { deleteComment.value = null }, tr("删除"), {
            // Unlike the edit, the delete dialog closes before the request is launched.
            deleteComment.value = null
            runner.launch(context) {
                // The comments reload only after deleteGistComment returns normally.
                GitHub.deleteGistComment(id, comment.id)
                commentsRunner.refresh(true)
            }
        }) { Text(tr("确定要删除这条评论吗？"), color = colors.textPrimary, fontSize = 14.sp) }
    }
}

/** The runner of one of the gist screen's loads, kept with the screen and started at once. */
@Composable
private fun gistTask(key: String, load: suspend (Boolean) -> Any?): AnyTaskRunner =
    retain(key) { TaskRunner<Any?>(CoroutineScope(Job(job) + Dispatchers.Main.immediate), load).also { it.refresh() } }
