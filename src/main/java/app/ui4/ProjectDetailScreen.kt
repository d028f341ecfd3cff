package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.dispatch.errorMessage
import app.i18n.Strings
import app.nav.LocalNavController
import app.ui3.AsyncActionTask
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.ProjectColumn
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.ProjectLayout
import com.pelbevex.data.Projects
import com.pelbevex.data.applyProjectEdits
import com.pelbevex.data.boardGroupField
import com.pelbevex.data.groupProjectItems
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import com.pelbevex.nav.Loader
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme.ThemeColors
import com.pelbevex.data.ProjectColor
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectFieldValue
import compiled.composed

/** Parts of a project's detail screen. */
object ProjectDetailScreen {
    /**
     * One field value of a project item as a chip: the field's name and the value; a single-select
     * value leads with a dot in its option's color, looked up in [detail]'s fields.
     */
    @Composable
    @JvmName("FieldChipComposable")
    fun FieldChip(value: ProjectFieldValue, detail: ProjectDetail) {
        val colors = LocalAppColors.current
        val option = value.optionId?.let { id ->
            detail.fields.firstOrNull { it.id == value.fieldId }?.options?.firstOrNull { it.id == id }
        }
        Row(
            Modifier.clip(RoundedCornerShape(12.dp)).background(colors.subtleBackground).padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (option != null) {
                Spacer(Modifier.size(8.dp).clip(CircleShape).background(optionColor(colors, option.color)))
                Spacer(Modifier.width(4.dp))
            }
            Text(
                "${value.fieldName}: ${value.text}",
                color = colors.textSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
    }

    @JvmStatic
    fun FieldChip(value: ProjectFieldValue, detail: ProjectDetail, composer: Composer, changed: Int) =
        composed(composer, changed) { FieldChip(value, detail) }

    internal fun optionColor(colors: ThemeColors, color: ProjectColor): Color = when (color) {
        ProjectColor.Gray -> colors.gray
        ProjectColor.Blue -> colors.blue
        ProjectColor.Green -> colors.green
        ProjectColor.Yellow -> colors.yellow
        ProjectColor.Orange -> colors.orange
        ProjectColor.Red -> colors.red
        ProjectColor.Pink -> colors.pink
        ProjectColor.Purple -> colors.purple
    }

    /**
     * The changed items of the shown project by id (the single-select edits GitHub took): the field editors
     * (ProfileComposables.ProjectFieldRow, ProjectOptionList) put them, the board and the table show them
     * (applyProjectEdits).
     */
    val LocalEdits = staticCompositionLocalOf<SnapshotStateMap<String, ProjectItem>> { SnapshotStateMap() }

    /** The item whose fields are being set (the editor's dialog); a set option closes it (GithubActionLambda kind 10). */
    val LocalEditing = staticCompositionLocalOf<MutableState<Any?>> { mutableStateOf(null) }

    /**
     * Screen ProjectDetail: the project [id] (titled [title] until it loaded, Projects.detail) in one of its views
     * (the tabs), drawn by ProjectPageLambda kind 2: a board's columns of the grouping field's options
     * (screens.ProjectColumnsRow) or the view's items as one list (ProjectEntriesContent, app.ui4.ProjectItemRow cards). A card opens its issue or pull request (a draft shows
     * its text); its menu (ProfileComposables.buildItemMenu) sets its fields (ProjectFieldEditor for each field),
     * copies its link or removes it; a column's add button adds a draft to it (AsyncActionTask variant 5).
     */
    @Composable
    fun Screen(id: String, title: String) {
        val navigator = LocalNavController.current
        val context = LocalContext.current
        val colors = LocalAppColors.current
        val scope = rememberCoroutineScope()
        val loader = remember(id) { Loader(scope) { Projects.detail(id) } }
        val edits = remember(id) { SnapshotStateMap<String, ProjectItem>() }
        val added = remember(id) { mutableStateListOf<ProjectItem>() }
        val detail = loader.data.value
        val error = loader.error()
        LaunchedEffect(detail) {
            edits.clear()
            added.clear()
        }
        var viewIndex by remember(id) { mutableIntStateOf(0) }
        val columnState = remember { mutableStateOf<Any?>(null) }
        val editState = remember { mutableStateOf<Any?>(null) }
        val removeState = remember { mutableStateOf<Any?>(null) }
        val selected = remember { mutableStateOf<Any?>(null) }
        val project = detail
        IssueUiUtils.ScreenScaffold(
            title = project?.title ?: title, subtitle = project?.let { "#" + it.number }, loading = project == null && error == null,
            onBack = { navigator.back() },
        ) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                val message = error
                if (project == null) {
                    if (message != null) IssueUiUtils.ErrorMessageRow(message, onRetry = { loader.refresh() })
                    return@Column
                }
                val views = project.views
                val view = views.getOrNull(viewIndex)
                if (views.size > 1) {
                    TabRow(viewIndex, containerColor = colors.background, contentColor = colors.textPrimary) {
                        views.forEachIndexed { i, v -> Tab(i == viewIndex, { viewIndex = i }, text = { Text(v.name) }) }
                    }
                }
                val field = boardGroupField(project.fields, view)
                val items = applyProjectEdits(project.items.items, edits, added)
                val columns = groupProjectItems(items, field)
                val editable = project.viewerCanUpdate && !project.closed
                val onLongPress: (Any?) -> Unit = { if (editable) editState.value = it }
                CompositionLocalProvider(LocalEdits provides edits, LocalEditing provides editState) {
                    // The first commit's ProjectPageLambda kind 2: a board's columns of the grouping field
                    // (screens.ProjectColumnsRow), or the view's items as one list (ProjectEntriesContent), whose empty
                    // state's 添加草稿 sets columnState to true.
                    val grouped = field != null && view?.layout == ProjectLayout.Board
                    val rows = groupProjectItems(items, null).first().items
                    ProjectPageLambda(
                        grouped, columns, field, project, editable, context, onLongPress, navigator, rows, loader,
                        columnState, editState, removeState, selected,
                    ).invoke(null, currentComposer, 0)
                    (editState.value as? ProjectItem)?.let { item ->
                        FormControls.showAlertDialog(edits[item.id]?.title ?: item.title, { editState.value = null }) {
                            Column(Modifier.verticalScroll(rememberScrollState())) {
                                project.fields.filter { it.dataType != "TITLE" }.forEach { f ->
                                    ProfileComposables.ProjectFieldEditor(item, project, f, emptyList<String>(), Modifier, currentComposer, 0)
                                }
                            }
                        }
                    }
                }
                (removeState.value as? ProjectItem)?.let { item ->
                    FormControls.showAlertDialog(
                        Strings.localize("从项目移除"), { removeState.value = null }, destructive = true,
                        onConfirm = {
                            removeState.value = null
                            scope.launch {
                                try {
                                    Projects.delete(project.id, item.id)
                                    edits[item.id] = item.copy(archived = true)
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    IssueUiUtils.showToast(context, errorMessage(e))
                                }
                            }
                        },
                    ) { Text(item.title, color = colors.textPrimary) }
                }
                (selected.value as? ProjectItem)?.let { item ->
                    // The draft's body and field values: the first commit's DispatchLambda kind 7.
                    FormControls.showAlertDialog(item.title, { selected.value = null }) {
                        DispatchLambda(item, project, colors, 7).invoke(currentComposer, 0)
                    }
                }
                val column = columnState.value.let { if (it == true) ProjectColumn(null, emptyList()) else it as? ProjectColumn }
                column?.let { AddDraftDialog(project, field, it, columnState, added) }
            }
        }
    }

    /**
     * The form that adds a draft to the board's [column] (its option set on the draft's [field]); once added, the
     * draft leads the shown items and the form is reset and closed (AsyncActionTask variant 5). Its body is the first
     * commit's [app.ui3.Overview10] (the column it goes to, title, body, a failed add's message).
     */
    @Composable
    private fun AddDraftDialog(
        project: ProjectDetail, field: ProjectField?, column: ProjectColumn, columnState: MutableState<Any?>, drafts: MutableList<ProjectItem>,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val title = remember { mutableStateOf("") }
        val body = remember { mutableStateOf("") }
        val busyState = remember { mutableStateOf(false) }
        var busy by busyState
        val edited = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val option = column.option
        FormControls.showAlertDialog(
            Strings.localize("添加草稿"), { columnState.value = null }, confirmEnabled = !busy && title.value.isNotBlank(),
            // A column of the field's option: the first commit's confirm (ProjectOptionAction).
            onConfirm = if (field != null && option != null) {
                ProjectOptionAction(busyState, error, project, option, field, title, body, drafts, context, columnState, scope, lazyOf(Unit))
            } else { {
                busy = true
                error.value = null
                scope.launch {
                    val added = Ref.ObjectRef<ProjectItem?>()
                    val failure = Ref.ObjectRef<String?>()
                    try {
                        added.element = Projects.addDraft(project.id, title.value, body.value)
                        AsyncActionTask(added, failure, drafts, context, field, title, body, columnState)()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        error.value = errorMessage(e)
                    }
                    busy = false
                }
            } },
        ) {
            app.ui3.Overview10(option, field, LocalAppColors.current, title, body, edited, error)
        }
    }
}
