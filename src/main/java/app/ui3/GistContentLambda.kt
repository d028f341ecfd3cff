/*
 * Builds Compose content for two list items: a download-task row and an editor block for one gist
 * draft file. Each function takes its inputs as plain arguments and returns a composable closure,
 * so nothing is drawn until a caller invokes that closure inside composition. Both edit paths in
 * the gist editor go through DraftFileUpdater, with the same dirty flag, callback and file plus a
 * trailing 0 for the filename field or 1 for the content field. Handlers are wrapped in remember
 * keyed on their inputs, so one handler object is reused across recompositions until an input
 * changes.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.tr
import app.i18n.trFormat
import app.theme.AppTheme
import app.theme.AppTheme.codeStyle as CodeTextStyle
import app.ui3.FormControls.showTextField as AppTextField
import app.ui3.IssueUiUtils.IconButton as AppIconButton
import app.ui3.IssueUiUtils.SeparatorLine as AppDivider
import app.ui3.IssueUiUtils.TintedIcon as AppIcon
import app.ui4.DraftFileUpdater
import com.pelbevex.R
import com.pelbevex.data.DownloadState
import com.pelbevex.data.DownloadTask
import com.pelbevex.data.GistDraftFile

/** Row for a download task: status icon, title and, once the download is complete, an action button. */
fun downloadTaskRowContent(
    completed: Boolean,
    t: AppTheme,
    failed: Boolean,
    title: String,
    task: DownloadTask,
    context: Context
): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon and tint are chosen separately: completed wins over failed. For example,
        // completed=true and failed=true gives the check icon in the success colour, while
        // completed=false and failed=true gives the download icon in the error colour.
        AppIcon(
            if (completed) R.drawable.oc_check_circle_fill else R.drawable.oc_download,
            if (completed) t.success else if (failed) t.error else t.accent,
            22.dp
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) lets the title take all remaining width, which pushes the action button to
        // the end of the row.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = t.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        // The button checks task.state, not the completed flag that drives the icon, so the two
        // are decided independently.
        if (task.state == DownloadState.Complete) {
            // A new OpenDownloadedFileAction is built only when context or task changes; otherwise
            // the remembered one is reused.
            TextButton(onClick = remember(context, task) { OpenDownloadedFileAction(context, task) }) {
                Text(tr("\u6253\u5f00"), color = t.accent)
            }
        }
    }
}

/** Editor block for one gist draft file: filename field with delete button, content editor and rename hint. */
fun gistDraftFileContent(
    t: AppTheme,
    file: GistDraftFile,
    anyDirty: Boolean,
    onContentChange: (GistDraftFile) -> Unit,
    onRestore: () -> Unit,
    stat: Boolean
): @Composable () -> Unit = {
    Column {
        // Header strip with rounded top corners only, so it joins the divider and editor below it;
        // the end padding is smaller to leave room for the trash button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(t.surfaceVariant, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .padding(start = 12.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted Box makes the filename field fill the space to the left of the trash
            // button.
            Box(Modifier.weight(1f)) {
                AppTextField(
                    value = file.filename,
                    onValueChange = remember(anyDirty, onContentChange, file) {
                        // The trailing 0 selects the filename edit path of DraftFileUpdater.
                        DraftFileUpdater(anyDirty, onContentChange, file, 0)
                    },
                    label = tr("\u6587\u4ef6\u540d\uff08\u542b\u6269\u5c55\u540d\uff09"),
                    placeholder = tr("\u4f8b\u5982 hello.py")
                )
            }
            // The last argument is anyDirty && stat, so it is true only when both flags are true.
            AppIconButton(R.drawable.oc_trash, onRestore, t.danger, anyDirty && stat)
        }
        AppDivider()
        // A truncated file gets a notice instead of the content editor, so only its name stays
        // editable here.
        if (file.truncated) {
            Text(
                tr("\u6587\u4ef6\u8fc7\u5927\uff0c\u5185\u5bb9\u672a\u5b8c\u6574\u8fd4\u56de\uff0c\u53ea\u80fd\u6539\u540d\u6216\u5220\u9664\uff1b\u4fee\u6539\u5185\u5bb9\u8bf7\u5728 GitHub \u7f51\u9875\u4e0a\u8fdb\u884c\u3002"),
                modifier = Modifier.padding(12.dp),
                color = t.textSecondary,
                fontSize = 13.sp
            )
        } else {
            // minLines = 8 together with heightIn(min = 160.dp) keeps the editor tall even when
            // the content is empty; autocorrect is off for code text.
            OutlinedTextField(
                value = file.content,
                onValueChange = remember(anyDirty, onContentChange, file) {
                    // The trailing 1 selects the content edit path of DraftFileUpdater.
                    DraftFileUpdater(anyDirty, onContentChange, file, 1)
                },
                modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp).padding(8.dp),
                textStyle = CodeTextStyle.copy(color = t.textPrimary),
                placeholder = { Text(tr("\u6587\u4ef6\u5185\u5bb9"), color = t.textSecondary) },
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Default),
                minLines = 8,
                shape = RoundedCornerShape(6.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = t.surface,
                    unfocusedContainerColor = t.surface,
                    focusedBorderColor = t.accent,
                    unfocusedBorderColor = t.border
                )
            )
        }
        // Show the original name when the file has been renamed
        if (file.original != null && file.filename.trim() != file.original) {
            // The name is trimmed before comparison, so original "a.py" with filename "a.py "
            // counts as unchanged and shows no hint.
            Text(
                trFormat("\u539f\u6587\u4ef6\u540d\uff1a{0}", file.original),
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
                color = t.textSecondary,
                fontSize = 12.sp
            )
        }
    }
}
