package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.AppNavigator
import app.i18n.Strings
import app.nav.Api2
import app.nav.IssueDetail
import app.nav.LocalNavController
import app.nav.rememberLoad
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.rememberDraft
import com.pelbevex.data.Api
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftOption
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub
import com.pelbevex.data.IssueTemplate
import com.pelbevex.data.IssueTemplateSet
import com.pelbevex.data.Label
import com.pelbevex.data.User
import com.pelbevex.data.issueTemplates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import navigation.Screens

/** An assignee's second line in the form's summary (IssueCreateForm reads it as detail): the user's login. */
internal val User.detail: String? get() = login

/** The milestone's title, which IssueCreateForm reads as name (LabeledEntry keeps it as label). */
internal val LabeledEntry.name: String get() = label

/** The draft of the new issue: title, body, and the labels, assignees and milestone picked. */
internal fun buildDraftValue(title: String, body: String, meta: NewIssueMeta) = DraftValue(
    title, body, null,
    meta.labels.map { DraftOption(it.name, it.name, it.color) },
    meta.assignees.map { DraftOption(it.login, it.login, avatar = it.avatarUrl) },
    meta.milestone?.let { DraftOption(it.key, it.label) },
)

/**
 * The picked item that a draft's option stands for, by the type asked for (the inverse of [buildDraftValue]):
 * a [Label] (name and colour), an assignee [User] (login and avatar) or the milestone's [LabeledEntry].
 */
internal inline fun <reified T> DraftOption.toOptionItem(): T = when (T::class) {
    Label::class -> Label(name = key, color = color ?: "888888")
    User::class -> User(login = key, avatarUrl = avatar.orEmpty())
    else -> LabeledEntry(key, label)
} as T

/**
 * The new issue screen (screen NewIssue): loads the repository's templates (GitHub.issueTemplates) and the
 * viewer's write access, then draws [IssueCreateForm]: the template picker when the set has a chooser and none is
 * chosen yet, else the form. The draft (title and body) is kept per repository; the metadata sheet picks labels,
 * assignees and the milestone.
 */
@Composable
fun NewIssueScreen(owner: String, name: String) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val container = Screens.containerLocal.current
    val draft = rememberDraft("issue:$owner/$name")
    val templates = rememberLoad("templates") { GitHub.issueTemplates(owner, name) }
    val repo = rememberLoad("repo") { Api.repo(owner, name) }
    val titleState = remember { mutableStateOf(draft.initial.title) }
    val descriptionState = remember { mutableStateOf(TextFieldValue(draft.initial.body, TextRange(draft.initial.body.length))) }
    // The labels, assignees and milestone come back from the stored draft (DraftStateMapper variant 1).
    @Suppress("UNCHECKED_CAST")
    val selectionState = remember(draft) { app.ui3.DraftStateMapper(draft, 1)(null) as MutableState<NewIssueMeta> }
    val templateState = remember { mutableStateOf<String?>(null) }
    val templateFileState = remember { mutableStateOf<String?>(null) }
    val selectedTemplateState = remember { mutableStateOf<IssueTemplate?>(null) }
    val labelsSheetState = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val set = templates.data.value
    // A chosen template starts the form once (ActionTask kind 4): its title, body, labels and assignees.
    val chosen = selectedTemplateState.value
    if (chosen != null) app.screen.ActionTask(chosen, titleState, descriptionState, selectionState, templateState, selectedTemplateState, 4)()
    val useTemplateSet = set != null && set.hasChooser && templateFileState.value == null
    @Suppress("UNCHECKED_CAST")
    val form = IssueCreateForm(
        set, templates as app.nav.AnyTaskRunner, useTemplateSet, titleState, descriptionState, selectionState, templateState,
        templateFileState, selectedTemplateState, owner, name, draft, repo.data.value?.permissions?.push, container,
        context, nav, labelsSheetState, saving,
    )
    IssueUiUtils.ScreenScaffold(title = Strings.localize("新建议题"), subtitle = "$owner/$name", onBack = { nav.back() }) { form(it) }
    labelsSheetState.value?.let { section ->
        val current = selectionState.value
        val chosen = when (section) {
            "labels" -> current.labels.map { it.name }
            "assignees" -> current.assignees.map { it.login }
            else -> listOfNotNull(current.milestone?.label)
        }
        IssueMetaPicker(owner, name, section, chosen, { labelsSheetState.value = null }) { picked ->
            selectionState.value = when (section) {
                "labels" -> current.copy(labels = picked.filterIsInstance<Label>())
                "assignees" -> current.copy(assignees = picked.filterIsInstance<User>())
                else -> current.copy(milestone = picked.filterIsInstance<LabeledEntry>().firstOrNull())
            }
            labelsSheetState.value = null
        }
    }
}

/**
 * The templates of [set] to start the issue from, its contact links (opened in the browser), and a blank issue
 * when the set allows one; a tap hands the template (null: blank) to [onSelected].
 */
@Composable
internal fun IssueTemplatePicker(set: IssueTemplateSet, modifier: Modifier, onSelected: (IssueTemplate?) -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
        @Composable
        fun entry(title: String, about: String, onClick: () -> Unit) {
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(title, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                if (about.isNotBlank()) Text(about, color = colors.textSecondary, fontSize = 13.sp)
            }
        }
        set.templates.forEach { template -> entry(template.name, template.about) { onSelected(template) } }
        set.config.contactLinks.forEach { link -> entry(link.name + " ↗", link.about) { IssueUiUtils.openInBrowser(context, link.url) } }
        if (set.config.blankIssuesEnabled) entry(Strings.localize("空白议题"), "") { onSelected(IssueTemplate("", Strings.localize("空白议题"))) }
    }
}

/**
 * The labels, assignees and milestone chosen for the new issue, one line each; with [onEdit] each line opens the
 * picker of its section ("labels", "assignees", "milestone").
 */
@Composable
internal fun IssueMetaSummary(labels: List<Pair<String, String>>, assignees: List<Pair<String?, String?>>, milestone: String?, onEdit: ((String) -> Unit)?) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        @Composable
        fun line(section: String, title: String, content: @Composable () -> Unit) {
            Row(
                Modifier.fillMaxWidth().then(if (onEdit != null) Modifier.clickable { onEdit(section) } else Modifier).padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(title, color = colors.textSecondary, fontSize = 13.sp)
                content()
            }
        }
        val none = Strings.localize("无")
        line("labels", Strings.localize("标签")) {
            if (labels.isEmpty()) Text(none, color = colors.textSecondary, fontSize = 13.sp)
            labels.forEach { (label, color) -> IssueUiUtils.LabelChip(label, color) }
        }
        line("assignees", Strings.localize("指派人")) {
            Text(assignees.joinToString(", ") { it.first ?: it.second.orEmpty() }.ifEmpty { none }, color = colors.textPrimary, fontSize = 13.sp)
        }
        line("milestone", Strings.localize("里程碑")) { Text(milestone ?: none, color = colors.textPrimary, fontSize = 13.sp) }
    }
}

/**
 * The picker of one [section] of an issue's metadata: the repository's labels, assignable users (also as the
 * reviewers of a pull request) or milestones, those named in [initial] checked; confirming hands the checked
 * ones (Label, User or LabeledEntry) to [onPicked].
 */
@Composable
internal fun IssueMetaPicker(owner: String, name: String, section: String, initial: List<String>, onDismiss: () -> Unit, onPicked: (List<Any>) -> Unit) {
    val colors = LocalAppColors.current
    val failed = remember(section) { mutableStateOf(false) }
    val options by produceState<List<Pair<String, Any>>?>(null, section) {
        value = try {
            when (section) {
                "labels" -> GitHub.labels(owner, name, 1).map { it.name to it }
                "assignees", "reviewers" -> GitHub.assignees(owner, name, 1).map { it.login to User(login = it.login, avatarUrl = it.avatarUrl) }
                else -> GitHub.milestones(owner, name).map { it.title to LabeledEntry(it.number.toString(), it.title) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failed.value = true
            emptyList()
        }
    }
    val chosen = remember(section) { mutableStateListOf<String>().apply { addAll(initial) } }
    val multiple = section != "milestone"
    FormControls.showAlertDialog(Strings.localize("选择"), onDismiss, onConfirm = {
        val loaded = options
        if (loaded == null || failed.value) onDismiss() else onPicked(loaded.filter { it.first in chosen }.map { it.second })
    }) {
        val list = options
        if (list == null) {
            IssueUiUtils.LoadingIndicator()
        } else {
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
                items(list) { (label, _) ->
                    val checked = label in chosen
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            if (checked) chosen.remove(label) else {
                                if (!multiple) chosen.clear()
                                chosen.add(label)
                            }
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = checked, onCheckedChange = null)
                        Text(label, color = colors.textPrimary, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/**
 * The form's submit: creates the issue with its labels and assignees, then sets its milestone; the draft is
 * dropped and the new issue's page replaces the form. While it runs [saving] is set; a failure shows as a toast.
 */
internal class SubmitIssueAction(
    private val draftController: DraftController,
    private val draftRepository: Api2,
    private val saving: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<TextFieldValue>,
    private val selectionState: MutableState<NewIssueMeta>,
    private val context: Context,
    private val owner: String,
    private val repoName: String,
    private val issueSubmitter: AppNavigator,
) : () -> Unit {
    override fun invoke() {
        if (saving.value) return
        saving.value = true
        val title = titleState.value.trim()
        val body = descriptionState.value.text
        val meta = selectionState.value
        draftRepository.scope.launch {
            try {
                val issue = GitHub.createIssue(owner, repoName, title, body, meta.labels.map { it.name }, meta.assignees.map { it.login })
                meta.milestone?.key?.toIntOrNull()?.let { GitHub.setMilestone(owner, repoName, issue.number, it) }
                draftController.submitted(buildDraftValue(titleState.value, body, meta))
                issueSubmitter.replaceTop(IssueDetail(owner, repoName, issue.number, false))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                IssueUiUtils.showToast(context, e.message ?: Strings.localize("提交失败"))
            } finally {
                saving.value = false
            }
        }
    }
}
