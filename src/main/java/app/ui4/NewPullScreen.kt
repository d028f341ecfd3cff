/*
 * NewPullScreen builds the state of a new pull request from head into base, seeding title and body
 * from the draft kept for that repository and branch pair, else from its title and body arguments.
 * It hands every state to CreatePullRequestScreen inside a scaffold whose loading bar follows
 * creating. CreatePullRequestScreen writes edits straight back into those shared MutableState
 * objects and autosaves the title and body text to the draft. Tapping the head label sets picking,
 * which makes NewPullScreen show a branch dialog that replaces headState. The create button passes
 * all the states to RepoDraftAction.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.LocalNavigator
import app.nav.NavigationController
import app.nav.Navigator
import app.nav.rememberLoad
import app.nav.retain
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui3.IssueUiUtils.ActionButton
import app.ui3.IssueUiUtils.IconImage as AppIcon
import app.ui3.AvatarImage.SaveDraftEffect as DraftAutosave
import app.ui3.IssueUiUtils.ErrorMessageRow
import app.ui3.MarkdownEditor as markdownEditor
import app.ui3.FormControls
import app.ui3.FormControls.showSwitchRow
import app.ui3.FormControls.showTextField as titledAction
import app.ui3.rememberDraft
import com.pelbevex.R
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub

/*
 * The new pull request form (screen NewPull). CreatePullRequestScreen is the first commit's body, moved here out of
 * PullRequestScreen.kt (which stays pending for its home feed and star-list parts); NewPullScreen is
 * written from its parameters; its button is the first commit's RepoDraftAction kind 2 (DraftSaveJob).
 */

/**
 * Screen NewPull: [head] into [base] of [owner]/[name], the form starting from the draft kept for that pair, else
 * from [title] and [body] (a branch's name and nothing, from the branch list). The head branch's label opens the
 * list of the repository's branches to pick another.
 */
@Composable
fun NewPullScreen(owner: String, name: String, head: String, base: String, title: String, body: String) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // The key lower-cases owner and name but keeps branch case, e.g. "Foo/Bar", head "dev", base
    // "main" gives "pull:foo/bar:dev:main". It is built from the head argument, so a branch picked
    // later still saves under this key.
    val draft = rememberDraft("pull:${owner.lowercase()}/${name.lowercase()}:$head:$base")
    // An empty draft title falls back to the title argument, so a draft holding only a body still
    // opens with the caller's title.
    val titleState = retain("newpull:title") { mutableStateOf(draft.initial.title.ifEmpty { title }) }
    // The body is kept as a TextFieldValue because the editor works on it with its selection. Only
    // its text goes into the draft.
    val bodyState = retain("newpull:body") { mutableStateOf(TextFieldValue(draft.initial.body.ifEmpty { body })) }
    val headState = retain("newpull:head") { mutableStateOf(head) }
    // The draft flag always starts false and is not read from the saved draft.
    val isDraft = retain("newpull:draft") { mutableStateOf(false) }
    val creating = retain("newpull:creating") { mutableStateOf(false) }
    val picking = retain("newpull:picking") { mutableStateOf(false) }
    // While this is null, the form shows no error row.
    val error = retain("newpull:error") { mutableStateOf<String?>(null) }
    // The scaffold shows loading exactly while creating is true.
    IssueUiUtils.ScreenScaffold(
        title = Strings.localize("创建拉取请求"), subtitle = "$owner/$name", loading = creating.value, onBack = { navigator.back() },
    ) { padding ->
        CreatePullRequestScreen(
            padding, isDraft, colors, titleState, bodyState, owner, name, draft, base, headState, creating, picking,
            navigator, context, navigator, error,
        )
    }
    // The dialog and its branch load exist only while picking is true. Dismissing the dialog
    // clears picking, and so does choosing a branch.
    if (picking.value) {
        // Only page 1 of the branches is requested, so branches beyond that page are not offered.
        val branches = rememberLoad("newpull:branches") { GitHub.branches(owner, name, 1, false) }
        FormControls.showAlertDialog(Strings.localize("选择分支"), { picking.value = false }) {
            Column {
                // Until the load finishes, result is null and the list is empty. The base branch
                // is filtered out, so a branch chosen here never equals base. The current head
                // still appears.
                branches.result.orEmpty().filter { it.name != base }.forEach { branch ->
                    androidx.compose.material3.TextButton({ headState.value = branch.name; picking.value = false }) {
                        Text(branch.name, color = colors.textPrimary, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/**
 * CreatePullRequestScreen draws the form from state its caller owns and writes user edits back
 * into that same state.
 */
@Composable
internal fun CreatePullRequestScreen(
    pad: PaddingValues,
    isDraftState: MutableState<Boolean>,
    palette: ThemeColors,
    titleState: MutableState<String>,
    bodyState: MutableState<TextFieldValue>,
    owner: String,
    repoName: String,
    draftController: DraftController,
    baseBranch: String,
    headBranchState: MutableState<String>,
    creatingState: MutableState<Boolean>,
    showBranchPickerState: MutableState<Boolean>,
    navigationController: NavigationController,
    context: Context,
    navigator: Navigator,
    errorState: MutableState<String?>
) {
    // The var delegates are the values this form writes. It never writes headBranch, creating or
    // error, which are only read here.
    var title by titleState
    val headBranch by headBranchState
    var body by bodyState
    var isDraft by isDraftState
    val creating by creatingState
    var showBranchPicker by showBranchPickerState
    val error by errorState

    // The scaffold padding is applied first and the keyboard inset next, so the scroll area is
    // placed inside both. The vertical padding then scrolls with the content.
    Column(
        Modifier
            .padding(pad)
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp)
    ) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            // Both branch labels use weight with fill false. Two long names share the row and are
            // cut with an ellipsis rather than pushing the arrow or the other label out of view.
            Row(
                Modifier
                    .fillMaxWidth()
                    .border(1.dp, palette.border, RoundedCornerShape(6.dp))
                    .padding(12.dp, 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppIcon(R.drawable.oc_git_pull_request, palette.textSecondary)
                Spacer(Modifier.width(8.dp))
                // Tapping the target branch opens the branch picker
                Text(
                    headBranch,
                    Modifier
                        .weight(1f, fill = false)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(enabled = !creating) { showBranchPicker = true }
                        .padding(2.dp),
                    color = palette.accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.width(6.dp))
                AppIcon(R.drawable.oc_arrow_left, palette.textSecondary, 14.dp)
                Spacer(Modifier.width(6.dp))
                Text(
                    baseBranch,
                    Modifier.weight(1f, fill = false),
                    color = palette.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Text(
                Strings.localize("点击目标分支可以更换"),
                Modifier.padding(top = 4.dp),
                color = palette.textSecondary,
                fontSize = 11.sp
            )
            Spacer(Modifier.height(12.dp))
            // Each edit replaces the title state, which recomposes the form and re-evaluates
            // whether the button is enabled.
            titledAction(title, { title = it }, Strings.localize("标题"))
            Spacer(Modifier.height(12.dp))
            markdownEditor(body, { body = it }, Modifier, Strings.localize("描述（支持 Markdown）"), "$owner/$repoName", 6)
            // This runs on every recomposition with the current title and the body's text. The
            // body's selection is never saved to the draft.
            DraftAutosave(draftController, DraftValue(title, body.text))
        }
        Spacer(Modifier.height(4.dp))
        // The switch is locked while a creation runs, so the draft flag cannot change under it.
        showSwitchRow(
            title = Strings.localize("创建为草稿"),
            subtitle = Strings.localize("草稿 PR 需要标记为可审查后才能合并"),
            checked = isDraft,
            enabled = !creating,
            onCheckedChange = { isDraft = it }
        )
        Column(Modifier.padding(horizontal = 16.dp)) {
            // The error row appears only when errorState holds a message.
            error?.let { ErrorMessageRow(it) }
            Spacer(Modifier.height(12.dp))
            // The label switches to its in-progress text while creating is true. The button is
            // enabled only for a non-blank title, a head that differs from base, and no creation
            // running. For example, a title of "  " or a head equal to base keeps it disabled. The
            // click hands RepoDraftAction the shared states, so whatever it sets there shows up in
            // this form.
            ActionButton(
                Strings.localize(if (creating) "创建中…" else "创建拉取请求"),
                Modifier.fillMaxWidth(),
                true,
                enabled = title.isNotBlank() && headBranch != baseBranch && !creating,
                onClick = RepoDraftAction(
                    draftController,
                    navigationController,
                    creatingState.untyped(),
                    errorState.untyped(),
                    titleState.untyped(),
                    bodyState.untyped(),
                    owner,
                    repoName,
                    baseBranch,
                    context,
                    navigator,
                    headBranchState.untyped(),
                    isDraftState.untyped()
                )
            )
        }
    }
}
