package app.ui4

import android.util.Base64
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.dispatch.launchTask
import app.i18n.Strings
import app.nav.Api2
import app.nav.LocalBackStackEntry
import app.nav.LocalNavController
import app.nav.Screen
import app.theme.LocalAppColors
import app.ui.RepoPanelLambda
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.rememberDraft
import app.ui3.SubmitBranchForm
import com.pelbevex.data.GitHub
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.Session
import com.pelbevex.data.WriteTarget

/**
 * The file editor (Screen.EditFile): the file at [ref] ([path], or a new file in [dir] when [path] is null) and the
 * branch it is written to (WriteTargetLoader) drawn by WriteScreen; the footer (DraftEditorContent: the text's lines,
 * cursor line and size, the draft's notice) has the commit button, which opens the commit form (SubmitBranchForm), whose button runs CommitSubmitAction: the commit goes to the branch or to a new one, and
 * from a new one the new pull request form opens. An unsent text is kept as a draft while the app runs.
 */
@Composable
fun EditFileScreen(owner: String, name: String, ref: String?, path: String?, dir: String) {
    val nav = LocalNavController.current
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val entry = LocalBackStackEntry.current
    val api = remember(entry) { Api2(entry.screen) }
    val key = "$owner/$name@$ref:${path ?: "$dir/"} ${Session.generation}"
    val target = launchTask("edit target $key", remember(key) { WriteTargetLoader(owner, name, ref) })
    val source = launchTask("edit source $key", remember(key) {
        val load: suspend (Boolean) -> LabeledText = {
            if (path == null) LabeledText.EMPTY
            else GitHub.fileContent(owner, name, path, ref).let {
                LabeledText(String(Base64.decode(it.content.orEmpty(), Base64.DEFAULT), Charsets.UTF_8), it.sha, true)
            }
        }
        load
    })
    val form = remember(key) { ScreenState() }
    val draftKey = "edit:$owner/$name:${path ?: dir}"
    val loaded = source.result
    LaunchedEffect(loaded) {
        if (loaded == null) return@LaunchedEffect
        val kept = ScreenState.drafts[draftKey]
        form.draft = TextFieldValue(kept ?: loaded.text)
        form.loading.value = kept != null
        if (path == null) form.content = ScreenState.drafts["$draftKey:path"] ?: if (dir.isEmpty()) "" else "$dir/"
    }
    val committed = remember { mutableStateOf(false) }
    DisposableEffect(draftKey) {
        onDispose {
            if (committed.value) return@onDispose
            val text = form.draft.text
            if (source.result != null && text != source.result?.text && text.length <= RepoWrite.MAX_DRAFT_CHARS) ScreenState.drafts[draftKey] = text
            if (path == null && form.content.isNotBlank()) ScreenState.drafts["$draftKey:path"] = form.content
        }
    }
    val filePath = path ?: form.content.trim().trim('/')
    val pathValid = filePath.split('/').none { it.isEmpty() || it == "." || it == ".." }
    val committing = remember { mutableStateOf(false) }
    val conflict = remember(key) { mutableStateOf<Any?>(false) }
    val writeTarget = target.result
    val editor = remember(key) { app.widgets.EditorState() }.apply { valueState.value = form.draft }
    IssueUiUtils.ScreenScaffold(
        title = filePath.substringAfterLast('/').ifEmpty { Strings.get("\u65b0\u5efa\u6587\u4ef6") },
        subtitle = "$owner/$name" + (writeTarget?.baseRef?.let { " @ $it" } ?: ""),
        onBack = { nav.back() },
        bottomBar = {
            val text = form.draft.text
            DraftEditorContent(
                writeTarget != null && loaded != null, colors, writeTarget?.canPush == true && pathValid, editor,
                FileInfo(loaded != null && RepoWrite.usesCrlf(loaded.text)), loaded != null && text != loaded.text,
                text.length > RepoWrite.MAX_DRAFT_CHARS, committing,
            ).invoke(currentComposer, 0)
        },
    ) { padding ->
        // The file's page in GitHub's web editor, which the no-push notice opens.
        val webUrl = "https://github.com/$owner/$name/" +
            (if (path != null) "edit/${writeTarget?.baseRef ?: ref}/$path" else "new/${writeTarget?.baseRef ?: ref}/$dir")
        WriteScreen(
            source, loaded, target, writeTarget, loaded != null, webUrl, colors, path == null, form, pathValid, draftKey,
            "$draftKey:branch",
        )(padding)
        if (committing.value && writeTarget != null && loaded != null) {
            CommitDialog(api, owner, name, writeTarget, filePath, form, path == null, loaded.label.orEmpty(), ref, draftKey, conflict, {
                committed.value = true
                ScreenState.drafts.keys.removeAll(setOf(draftKey, "$draftKey:path", "$draftKey:branch"))
            }) { committing.value = false }
        }
        // The file changed on GitHub since it was loaded (a sha conflict): the first commit's notice (EditorDialogLambda
        // kind 23), whose 重新加载 (RepoActionRunner kind 11) puts the edited text on the clipboard and loads the file again.
        if (conflict.value == true) {
            FormControls.showAlertDialog(
                Strings.get("\u63d0\u4ea4\u66f4\u6539"), { conflict.value = false }, Strings.get("\u91cd\u65b0\u52a0\u8f7d"),
                onConfirm = app.actions.RepoActionRunner(context, form, source, conflict, 11),
            ) { app.ui3.EditorDialogLambda(colors, 23).invoke(currentComposer, 0) }
        }
    }
}

/**
 * The commit form over the edited file: message, description, the branch (directly or a new one) and whether a pull
 * request opens afterwards (SubmitBranchForm); the button runs CommitSubmitAction in the screen's scope.
 * A committed file leaves the editor ([onCommitted] drops its draft); from a new branch the new pull request form
 * takes its place. A file changed on GitHub meanwhile closes the form and raises [conflict].
 */
@Composable
private fun CommitDialog(
    api: Api2, owner: String, name: String, target: WriteTarget, filePath: String, form: ScreenState, isNew: Boolean,
    sha: String, ref: String?, draftKey: String, conflict: MutableState<Any?>, onCommitted: () -> Unit, onDismiss: () -> Unit,
) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val summary = remember { mutableStateOf(Strings.format(if (isNew) "Create {0}" else "Update {0}", filePath.substringAfterLast('/'))) }
    val description = remember { mutableStateOf("") }
    val newBranch = remember { mutableStateOf<Any?>(target.branch == null && !target.emptyRepo) }
    val branchName = remember { mutableStateOf("${Session.login ?: "patch"}-patch-1") }
    val openPull = remember { mutableStateOf<Any?>(true) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val branch = branchName.value.trim()
    val toNewBranch = newBranch.value == true
    // After the commit (PublishDraftHandler): the new pull request form, else the file at the branch it went to.
    val done = PublishDraftHandler(
        rememberDraft(draftKey), isNew, form, context, target, ref ?: target.baseRef, filePath, filePath, nav, owner, name, busy,
    )
    val submit = CommitSubmitAction(
        api, busy, error, summary, description, owner, name, branch, target, filePath, { form.draft.text }, isNew, sha,
        { toBranch, createPr, title, body ->
            onDismiss()
            onCommitted()
            done(toBranch as String, createPr == true, title as String, body as String)
        },
        { onDismiss(); conflict.value = true },
        newBranch, openPull,
    )
    FormControls.showAlertDialog(
        Strings.get("\u63d0\u4ea4\u66f4\u6539"), { if (!busy.value) onDismiss() }, Strings.get("\u63d0\u4ea4"),
        confirmEnabled = !busy.value && summary.value.isNotBlank() && (!toNewBranch || RepoWrite.validBranch(branch)),
        modal = busy.value, onConfirm = submit,
    ) {
        SubmitBranchForm(
            LocalAppColors.current, filePath, summary, description, target, newBranch, branchName, branch, false,
            openPull, busy, error,
        ).invoke(currentComposer, 0)
    }
}

/**
 * The notice over the editor when the viewer can't push (app.ui.RepoPanelLambda kind 4): an archived repository is
 * read-only; without push permission GitHub's way is a fork first, and the notice offers to edit at [url] in the
 * browser.
 */
@Composable
fun showActionButton(archived: Boolean, url: String, modifier: Modifier?) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 4.dp)) {
        RepoPanelLambda(archived, colors, context, url, 4).invoke(currentComposer, 0)
    }
}
