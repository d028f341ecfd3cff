/*
 * Renders the new-issue screen from state holders the caller owns. While no template file, no
 * template set and no repository error exist, it shows a spinner. With the template-set flag on,
 * it shows a picker whose choice is written back into the template file and selected-template
 * states. Otherwise it shows a scrolling form: the title and Markdown description edit the passed
 * states, a draft is rebuilt from them on each composition, labels, assignees and milestone are
 * summarized from the selection state, and a remembered submit action shares those states and the
 * saving flag.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.Api2
import app.core.AppNavigator
import app.nav.AnyTaskRunner as TaskRunner
import app.i18n.localized
import app.i18n.localizedFormat
import app.theme.LocalAppColors as LocalThemeColors
import app.ui3.IssueUiUtils.ActionButton
import app.ui3.AvatarImage.SaveDraftEffect as DraftAutoSaveEffect
import app.ui3.FormControls.showTextField as FormTextField
import app.ui3.IssueUiUtils.LoadingIndicator
import app.ui3.MarkdownEditor
import app.ui3.IssueUiUtils.IconImage as Octicon
import com.pelbevex.R
import com.pelbevex.data.DraftController
import com.pelbevex.data.IssueTemplate
import com.pelbevex.data.IssueTemplateSet

/**
 * Keeps no state of its own: every field is either a caller-owned MutableState or a fixed value,
 * so the picker, the form and the submit action communicate only through those shared holders.
 */
class IssueCreateForm(
    val templateSet: IssueTemplateSet?,
    val repoState: TaskRunner,
    val useTemplateSet: Boolean,
    val titleState: MutableState<String>,
    val descriptionState: MutableState<TextFieldValue>,
    val selectionState: MutableState<NewIssueMeta>,
    val templateState: MutableState<String?>,
    val templateFileState: MutableState<String?>,
    val selectedTemplateState: MutableState<IssueTemplate?>,
    val owner: String,
    val repoName: String,
    val draftController: DraftController,
    val writeAccess: Boolean?,
    val draftRepository: Api2,
    val context: Context,
    val issueSubmitter: AppNavigator,
    val labelsSheetState: MutableState<String?>,
    val saving: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(pad: PaddingValues) {
        val templateFile = templateFileState.value
        // The spinner shows only while all three are missing, so a repository error by itself ends
        // the loading state.
        if (templateFile == null && templateSet == null && repoState.error == null) {
            LoadingIndicator(Modifier.padding(pad).fillMaxSize())
        } else {
            if (useTemplateSet) {
                // Remembered so the picker keeps the same lambda while these state objects stay
                // the same; picking null clears both the file name and the selected template.
                val onTemplateSelected = remember(titleState, descriptionState, selectionState, templateState, templateFileState) {
                    { template: IssueTemplate? ->
                        templateFileState.value = template?.file
                        selectedTemplateState.value = template
                    }
                }
                IssueTemplatePicker(templateSet!!, Modifier.padding(pad), onTemplateSelected)
            } else {
                Column(
                    Modifier
                        .padding(pad)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 16.dp)
                ) {
                    // Finds the chosen template by matching its file name; with no set, no match
                    // or a null file, the caption row is skipped.
                    val selectedTemplate = templateSet?.templates?.firstOrNull { it.file == templateFileState.value }
                    if (selectedTemplate != null) {
                        Row(
                            Modifier.padding(horizontal = 16.dp).padding(bottom = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Octicon(R.drawable.oc_file, LocalThemeColors.current.textSecondary, 14)
                            Spacer(Modifier.width(6.dp))
                            Text(
                                localizedFormat("模板：{0}", selectedTemplate.name),
                                color = LocalThemeColors.current.textSecondary,
                                fontSize = 13.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    // Remembered per state object, so recomposition does not hand the text field a
                    // new callback.
                    val onTitleChange = remember(titleState) { { value: String -> titleState.value = value } }
                    FormTextField(titleState.value, onTitleChange, localized("标题"), Modifier.padding(horizontal = 16.dp))
                    Spacer(Modifier.height(12.dp))
                    val description = descriptionState.value
                    val onDescriptionChange = remember(descriptionState) {
                        { value: TextFieldValue -> descriptionState.value = value }
                    }
                    MarkdownEditor(
                        description,
                        onDescriptionChange,
                        Modifier.padding(horizontal = 16.dp),
                        localized("描述（支持 Markdown）"),
                        "$owner/$repoName",
                        8,
                    )
                    // Rebuilt on every recomposition from the current title, the description's
                    // plain text and the metadata, so cursor or selection moves in the description
                    // leave the draft value unchanged.
                    val draftValue = buildDraftValue(titleState.value, descriptionState.value.text, selectionState.value)
                    DraftAutoSaveEffect(draftController, draftValue)
                    Spacer(Modifier.height(12.dp))
                    // A label with no color gets an empty string, so the summary always receives
                    // plain string pairs.
                    val allLabels = selectionState.value.labels.map { it.name to (it.color ?: "") }
                    val assignees = selectionState.value.assignees.map { it.name to it.detail }
                    val milestoneName = selectionState.value.milestone?.name
                    // Without write access the metadata cannot be edited
                    val onEditMeta: ((String) -> Unit)? = if (writeAccess == false) {
                        null
                    } else {
                        // Used when write access is true or unknown (null); it stores the tapped
                        // section name in the shared labelsSheetState.
                        remember { { section: String -> labelsSheetState.value = section } }
                    }
                    IssueMetaSummary(allLabels, assignees, milestoneName, onEdit = onEditMeta)
                    // The nullable flag gives three hints: false warns that only title and body
                    // will be created, true says the metadata is set on creation, and null states
                    // the write-access condition. Only false switches the color to warning.
                    val hintText = when (writeAccess) {
                        false -> localized("你没有该仓库的写入权限：GitHub 会静默忽略标签、指派人和里程碑，只创建标题和正文。")
                        true -> localized("标签、指派人和里程碑会在创建时一并设置。")
                        null -> localized("只有对仓库有写入权限时，标签、指派人和里程碑才会生效；否则 GitHub 会静默忽略。")
                    }
                    Text(
                        hintText,
                        Modifier.padding(horizontal = 16.dp),
                        color = if (writeAccess == false) {
                            LocalThemeColors.current.warning
                        } else {
                            LocalThemeColors.current.textSecondary
                        },
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                    Spacer(Modifier.height(12.dp))
                    // The action is rebuilt only when one of these keys changes. Because it
                    // receives the state holders rather than their current values, typing does not
                    // change its keys.
                    val submitIssue = remember(
                        titleState,
                        descriptionState,
                        selectionState,
                        draftController,
                        draftRepository,
                        context,
                        owner,
                        repoName,
                        issueSubmitter,
                    ) {
                        SubmitIssueAction(
                            draftController,
                            draftRepository,
                            saving,
                            titleState,
                            descriptionState,
                            selectionState,
                            context,
                            owner,
                            repoName,
                            issueSubmitter,
                        )
                    }
                    // Enabled only when the title has a non-blank character and no save is
                    // running; for example, a title of three spaces keeps the button disabled.
                    ActionButton(
                        localized("提交"),
                        Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        true,
                        false,
                        !titleState.value.isBlank() && !saving.value,
                        onClick = submitIssue,
                    )
                }
            }
        }
    }
}
