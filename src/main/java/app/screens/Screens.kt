package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.TaskRunner
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui4.ProfileState
import app.widgets.EditorState
import compiled.composed

/** Blocks that several screens put together: section headers, status rows, confirm content, fields. */
object Screens {

    /** A dialog titled [title] showing [content], closed by its one button, labelled [confirmLabel], or by [onDismiss]. */
    @Composable
    private fun DialogPanel(title: String, confirmLabel: String, onDismiss: () -> Unit, content: (Any?, Any?) -> Any?) {
        FormControls.showAlertDialog(title, onDismiss, confirmLabel, onConfirm = onDismiss) {
            content(currentComposer, 0)
        }
    }

    @JvmStatic
    fun dialogPanel(
        title: String, confirmLabel: String, onDismiss: () -> Unit, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int,
    ) = composed(composer, changed) { DialogPanel(title, confirmLabel, onDismiss, content) }

    /**
     * The head of a section over [profile]'s contributions (app.ui.ScreenLambda kind 11, the home's "贡献" card): the
     * contributions' summary and calendar ([screens.ProfileSummary]), with [showYears] the choice of year.
     */
    @Composable
    fun SectionHeader(profile: ProfileState, showYears: Boolean) = screens.ProfileSummary(profile, showYears)

    @JvmStatic
    fun sectionHeader(profile: ProfileState, showError: Boolean, composer: Composer, changed: Int) =
        composed(composer, changed) { SectionHeader(profile, showError) }

    /** The saved search's icon under the query editor's summary (app.ui.ScreenLambda index 12): the icon picker. */
    @JvmStatic
    fun secondaryField(value: String, onChange: (String) -> Unit, composer: Composer, changed: Int) =
        app.ui4.ProfileComposables.SearchTextField(value, onChange, composer, changed)

    /** [title] over [message], and a button [confirmLabel] that runs [onConfirm]. */
    @Composable
    fun ConfirmContent(title: String, message: String, confirmLabel: String, onConfirm: () -> Unit) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title, color = colors.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(message, Modifier.padding(top = 8.dp), color = colors.subtleText, fontSize = 14.sp)
            TextButton(onClick = onConfirm, modifier = Modifier.align(Alignment.End)) {
                Text(confirmLabel, color = colors.negative)
            }
        }
    }

    @JvmStatic
    fun confirmContent(title: String, message: String, confirmLabel: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
        composed(composer, changed) { ConfirmContent(title, message, confirmLabel, onConfirm) }

    /** A row of [label] and [value], the value coloured by [style]. */
    @Composable
    fun StatusRow(label: String, value: String, style: StatusStyle, modifier: Modifier) {
        val colors = LocalAppColors.current
        val valueColor = when (style) {
            StatusStyle.Normal -> colors.text
            StatusStyle.Positive -> colors.positive
            StatusStyle.Negative -> colors.negative
            StatusStyle.Caution -> colors.caution
        }
        Row(modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = colors.subtleText, fontSize = 13.sp)
            Text(value, color = valueColor, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
    }

    @JvmStatic
    fun statusRow(label: String, value: String, style: StatusStyle, modifier: Modifier, composer: Composer, changed: Int) =
        composed(composer, changed) { StatusRow(label, value, style, modifier) }

    /**
     * [title] and [subtitle] over what [loader] loaded, a list: a row per item, tapping one runs [onSelect] with it.
     * While nothing has loaded it shows the load's progress, or its error with a retry.
     */
    @Composable
    fun LoaderPanel(loader: TaskRunner<*>, title: String, subtitle: String, onSelect: (Any?) -> Unit) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(title, Modifier.padding(horizontal = 16.dp), color = colors.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = colors.subtleText, fontSize = 13.sp)
            val items = loader.result as List<*>?
            val error = loader.error
            when {
                items != null -> for (item in items) {
                    Text(
                        item.toString(), Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(horizontal = 16.dp, vertical = 10.dp),
                        color = colors.text, fontSize = 15.sp,
                    )
                }
                error != null -> IssueUiUtils.errorNotice(error, null, { loader.refresh(true) }, currentComposer, 0, 2)
                else -> IssueUiUtils.LoadingIndicator()
            }
        }
    }

    @JvmStatic
    fun loaderPanel(loader: TaskRunner<*>, title: String, subtitle: String, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) =
        composed(composer, changed) { LoaderPanel(loader, title, subtitle, onSelect) }

    /**
     * [title] over a text field showing [text] with the cursor and selection [state] keeps; an edit goes to [onChange]
     * when it changes the text.
     */
    @Composable
    fun EditorPanel(title: String, text: String, onChange: (String) -> Unit, state: EditorState) {
        val colors = LocalAppColors.current
        // The caller's text wins over the held one; copy() keeps the selection inside it.
        val value = state.textValue().let { if (it.text == text) it else it.copy(text = text) }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title, color = colors.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(
                value = value,
                onValueChange = {
                    state.valueState.value = it
                    if (it.text != text) onChange(it.text)
                },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }

    @JvmStatic
    fun editorPanel(title: String, text: String, onChange: (String) -> Unit, state: EditorState, composer: Composer, changed: Int) =
        composed(composer, changed) { EditorPanel(title, text, onChange, state) }
}
