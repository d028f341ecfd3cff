package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.errorMessage
import app.dispatch.launchTask
import app.nav.Api2
import app.nav.Artifacts
import app.nav.LocalBackStackEntry
import app.nav.TaskRunner
import app.i18n.Strings
import app.nav.LocalNavController
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import app.ui3.MenuAction
import com.pelbevex.R
import com.pelbevex.data.GitHub
import com.pelbevex.data.Run
import com.pelbevex.data.Workflow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.environmentsEffect

/*
 * The repository's Actions screens: the runs (screen Actions), a run (RunDetail), a job's log (JobLog) and a run's
 * artifacts (Artifacts). The first commit holds their rows and actions (RunComposables.RunItem, RunAction,
 * WorkflowToggleAction, WorkflowPathAction, RunDetailContent, JobRowContent, GitHubFetchCoroutine); these bodies
 * hold them together.
 */

/** Runs [action] (RunAction and the like) in [scope], showing its failure as a toast. */
internal fun launchAction(scope: CoroutineScope, context: Context, action: suspend () -> Any?) {
    scope.launch {
        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            IssueUiUtils.showToast(context, errorMessage(e))
        }
    }
}

/**
 * The workflow runs of [owner]/[name] (screen Actions): a chip per workflow filters the runs (fetchRuns); with a
 * workflow chosen the top bar's workflowPageActions run it or open its file (WorkflowToggleAction, WorkflowPathAction). Each run opens
 * its page (RunComposables.RunItem); its buttons cancel a run in progress or re-run a finished one (RunAction modes
 * 0 to 2), after which the runs load again.
 */
@Composable
fun ActionsScreen(owner: String, name: String) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val selected = remember(owner, name) { mutableStateOf<Workflow?>(null) }
    val noWorkflow = remember { mutableStateOf<Any>(false) }
    val workflows = remember(owner, name) { TaskRunner(scope) { force -> GitHub.workflows(owner, name, force).workflows }.also { it.refresh() } }
    val workflow = selected.value
    val runs = remember(owner, name, workflow) { TaskRunner(scope) { force -> fetchRuns(owner, name, workflow?.id, 1, force) }.also { it.refresh() } }
    IssueUiUtils.screenScaffold("Actions", workflow?.name ?: "$owner/$name", actions = workflowPageActions(true, workflow, navigator, owner, name, noWorkflow, context)) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            item {
                Row(
                    Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    WorkflowChip(Strings.translate("全部"), workflow == null) { selected.value = null }
                    for (w in workflows.state.value.orEmpty()) WorkflowChip(w.name, w.id == workflow?.id) { selected.value = w }
                }
            }
            val list = runs.state.value
            val error = runs.error()
            when {
                list == null && error != null -> item { IssueUiUtils.ErrorMessageRow(error, onRetry = { runs.refresh(true) }) }
                list == null -> item { IssueUiUtils.LoadingIndicator(Modifier.padding(24.dp)) }
                list.isEmpty() -> item { Text(Strings.translate("没有运行记录"), Modifier.padding(16.dp), color = colors.textSecondary) }
                else -> items(list, key = { it.id }) { run ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Row(Modifier.weight(1f)) { RunComposables.RunItem(owner, name, run, currentComposer) }
                        for (entry in runMenu(run, owner, name, context, runs, workflows, scope)) IssueUiUtils.TextButton(entry.text, if (entry.danger) colors.danger else null) { entry.onClick() }
                    }
                    IssueUiUtils.ListDivider()
                }
            }
        }
    }
    if (noWorkflow.value == true) {
        // Without a chosen workflow the run button asks for one (WorkflowToggleAction's dialog state).
        app.ui.components.ConfirmDialog(Strings.translate("运行工作流"), { noWorkflow.value = false }, Strings.translate("确定"), { noWorkflow.value = false }) {
            Text(Strings.translate("先在上方选择一个工作流"))
        }
    }
}

/** A run's actions: cancel while it runs, else re-run it, and its failed jobs when it failed (RunAction modes). */
private fun runMenu(run: Run, owner: String, name: String, context: Context, runs: TaskRunner<*>, workflows: TaskRunner<*>, scope: CoroutineScope): List<MenuAction> {
    fun entry(label: String, mode: Int) = MenuAction(Strings.translate(label), mode == 0) {
        launchAction(scope, context, RunAction(run.id, owner, name, context, runs, workflows, null, mode))
    }
    return if (run.status != "completed") listOf(entry("取消运行", 0))
    else listOfNotNull(entry("重新运行", 1), if (run.conclusion == "failure") entry("重跑失败任务", 2) else null)
}

@Composable
private fun WorkflowChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Text(
        label, Modifier.clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 6.dp),
        color = if (selected) colors.accent else colors.textSecondary, fontSize = 14.sp,
    )
}

/**
 * A workflow run of [owner]/[name] (screen RunDetail): RunDetailContent's body (mode 1) over the run, its jobs and
 * its artifacts (GitHubFetchCoroutine kinds 2, 1 and 0), with the header's re-run and cancel buttons for those who
 * may push; cancelling asks first.
 */
@Composable
fun RunDetailScreen(owner: String, name: String, runId: Long) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val entry = LocalBackStackEntry.current
    val api = remember(entry) { Api2(entry.screen) }
    val key = "$owner/$name/runs/$runId"
    val run = launchTask("run:$key", remember(key) { GitHubFetchCoroutine(owner, name, 2, runId) })
    val jobs = launchTask("jobs:$key", remember(key) { GitHubFetchCoroutine(owner, name, 1, runId) })
    val artifacts = launchTask("artifacts:$key", remember(key) { GitHubFetchCoroutine(owner, name, 0, runId) })
    val repo = launchTask("repo:$owner/$name", remember(owner, name) { { force: Boolean -> GitHub.repo(owner, name, force) } }).result
    val cancel = remember { mutableStateOf<Any?>(false) }
    val canRerun = repo?.permissions?.push == true
    val body = remember(run, colors, navigator, owner, name, canRerun, api, context, runId, jobs, artifacts) {
        RunDetailContent(run, colors, navigator, owner, name, canRerun, api, context, runId, jobs, artifacts, cancel)
    }
    val title = (run.result as Run?)?.let { "#" + it.runNumber } ?: ""
    IssueUiUtils.screenScaffold("Run $title", "$owner/$name", actions = {
        IssueUiUtils.ActionIcon(R.drawable.oc_package, { navigator.pushScreen(Artifacts(owner, name, runId)) }, "Artifacts")
    }) { padding -> body.invoke(padding, currentComposer, 0) }
    if (cancel.value == true) {
        app.ui.components.ConfirmDialog(Strings.translate("取消运行"), { cancel.value = false }, Strings.translate("取消运行"), {
            LoadAction2(api, cancel, context, runId, owner, name, run, jobs).invoke()
        }) { app.ui3.EditorDialogLambda(colors, 19).invoke(currentComposer, 0) }
    }
}

/**
 * The artifacts of run [runId] of [owner]/[name] (screen Artifacts, GitHubFetchCoroutine kind 0): each an artifact
 * row (RowContent kind 0) whose button downloads its zip (StarListActionCallback kind 1).
 */
@Composable
fun ArtifactsScreen(owner: String, name: String, runId: Long) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val key = "$owner/$name/runs/$runId"
    val artifacts = launchTask("artifacts:$key", remember(key) { GitHubFetchCoroutine(owner, name, 0, runId) })
    IssueUiUtils.screenScaffold("Artifacts", "$owner/$name #$runId") { padding ->
        val content: @Composable (Any?) -> Unit = { list ->
            @Suppress("UNCHECKED_CAST")
            val items = list as List<Any?>
            val row = remember(items, colors, context, owner, name) { RowContent(items, colors, context, owner, name, 0) }
            LazyColumn(Modifier.fillMaxSize()) {
                if (items.isEmpty()) item { Text(Strings.translate("没有产物"), Modifier.padding(16.dp), color = colors.textSecondary) }
                items(items.size) { index -> row(this, index, currentComposer, 0) }
            }
        }
        IssueUiUtils.StateContent(artifacts, Modifier.padding(padding), content, currentComposer, 0)
    }
}

/**
 * One line of a job's log as [LogLine]: its timestamp ([LogLine.ts], blank when it has none), its text and its
 * kind (the row's level, ListItemContent kind 3): 1 an error, 2 a notice, 3 a group's title, 4 a command, 5 a warning or debug line, 0 plain output.
 */
internal fun logLine(raw: String): LogLine {
    val stamped = raw.length > 20 && raw[4] == '-' && raw[10] == 'T' && raw.indexOf(' ') in 20..36
    val ts = if (stamped) raw.substringBefore(' ') else ""
    val text = if (stamped) raw.substringAfter(' ') else raw
    val kind = when {
        text.startsWith("##[error]") -> 1
        text.startsWith("##[notice]") -> 2
        text.startsWith("##[group]") -> 3
        text.startsWith("[command]") -> 4
        text.startsWith("##[warning]") || text.startsWith("##[debug]") -> 5
        else -> 0
    }
    return LogLine(ts, text.removePrefix("##[group]").removePrefix("##[endgroup]").replace(Regex("^##\\[(error|notice|warning|debug)]"), ""), kind)
}

/**
 * The log of job [jobId] of [owner]/[name] (screen JobLog, titled [title]): its lines coloured by kind, a search
 * that keeps the lines holding the words, a filter to the problems (errors and warnings), the timestamps shown or
 * hidden, the wrap setting (Session.codeWrap) and copying the whole log.
 */
@Composable
fun JobLogScreen(owner: String, name: String, jobId: Long, title: String) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val log = launchTask("log:$owner/$name/$jobId", remember(owner, name, jobId) { { force: Boolean -> GitHub.jobLog(owner, name, jobId, force) } })
    val problems = remember { mutableStateOf(false) }
    val timestamps = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    val lines = remember(log.result) { log.result?.lines()?.filter { it.isNotEmpty() }?.map(::logLine).orEmpty() }
    IssueUiUtils.screenScaffold(title, "$owner/$name", actions = {
        LogActionsMenu(problems, colors, timestamps, log, context, owner, name, jobId)(this, currentComposer, 0)
    }) { padding ->
        androidx.compose.foundation.layout.Column(Modifier.padding(padding).fillMaxSize()) {
            androidx.compose.material3.OutlinedTextField(
                query.value, { query.value = it }, Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                placeholder = { Text(Strings.translate("搜索日志")) }, singleLine = true,
            )
            val words = query.value.trim().lowercase()
            val shown = lines.filter { (!problems.value || it.kind == 1 || it.kind == 5) && (words.isEmpty() || it.text.lowercase().contains(words)) }
            val error = log.error
            when {
                log.result == null && error != null -> IssueUiUtils.ErrorMessageRow(error, onRetry = { log.refresh(true) })
                log.result == null -> IssueUiUtils.LoadingIndicator(Modifier.padding(24.dp))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    val palette = screens.LogPalette(colors.danger, colors.success, colors.attention, colors.purple, colors.accent, colors.textPrimary, colors.textSecondary)
                    com.pelbevex.ui.ContentBuilder(shown, colors, problems, palette, timestamps)(this)
                }
            }
        }
    }
}

/**
 * The run form of workflow [workflowId] of [owner]/[name] (screen RunWorkflow): workflowDispatchForm over the
 * workflow file's declaration at the chosen ref (dispatchSpec), the repository's environments, the entered inputs
 * (their defaults first) and the branch picker; running it dispatches through Api2.dispatch and goes back.
 */
@Composable
fun RunWorkflowScreen(owner: String, name: String, workflowId: Long, path: String, title: String, ref: String?) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val entry = LocalBackStackEntry.current
    val api = remember(entry) { Api2(entry.screen) }
    val chosen = remember { mutableStateOf(ref) }
    val repo = launchTask("repo:$owner/$name", remember(owner, name) { { force: Boolean -> GitHub.repo(owner, name, force) } }).result
    val at = chosen.value ?: repo?.defaultBranch
    val specLoad = launchTask("dispatch:$owner/$name/$path@$at", remember(at) {
        { force: Boolean -> com.pelbevex.data.dispatchSpec(GitHub.fileRaw(owner, name, path, at ?: GitHub.repo(owner, name).defaultBranch, force)) }
    })
    val environments = launchTask("environments:$owner/$name", remember(owner, name) { { _: Boolean -> environmentsEffect(owner, name).map { it.name } } })
    val spec = specLoad.result
    val values = remember(spec) { androidx.compose.runtime.mutableStateMapOf<String, String>().apply { spec?.inputs?.forEach { put(it.name, it.default.orEmpty()) } } }
    val running = remember { mutableStateOf(false) }
    val picker = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val missing = spec?.inputs.orEmpty().filter { it.required && values[it.name].isNullOrBlank() }
    val notNumbers = spec?.inputs.orEmpty().filter { it.type == "number" && !values[it.name].isNullOrBlank() && values[it.name]!!.toDoubleOrNull() == null }
    IssueUiUtils.screenScaffold(title, "$owner/$name") { padding ->
        workflowDispatchForm(
            specLoad, spec, colors, running, picker, at.orEmpty(), path, values, environments, error, missing, notNumbers, api, owner,
            name, title, workflowId, context, navigator,
        )(padding)
    }
    if (picker.value) {
        val branches = launchTask("branches:$owner/$name", remember(owner, name) { { force: Boolean -> GitHub.branches(owner, name, 1, force) } }).result
        app.ui.components.ConfirmDialog(Strings.translate("运行分支 / 标签"), { picker.value = false }, Strings.translate("取消"), { picker.value = false }) {
            androidx.compose.foundation.layout.Column {
                for (b in branches.orEmpty()) Text(b.name, Modifier.fillMaxWidth().clickable { chosen.value = b.name; picker.value = false }.padding(vertical = 8.dp))
            }
        }
    }
}
