/*
 * Renders the merge options for a pull request as a column that scrolls once it is taller than
 * 480dp. The caller owns every MutableState passed in, and this form only reads and writes them.
 * `method` holds one of three option keys, `commitTitle` and `commitMessage` hold the commit text,
 * and `deleteBranch` holds the checkbox value. Option rows hand their state to ActionTask, and the
 * text fields hand theirs to SetValueAction. Every input is disabled while `sending` is true.
 */
package app.ui4

import app.screen.ActionTask
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.data.Pull
import app.ui3.FormControls
import app.i18n.Strings
import app.theme.ThemeColors

@Composable
fun MergeSection(
    sending: Boolean,
    theme: ThemeColors,
    canDelete: Boolean,
    pull: Pull,
    method: MutableState<String>,
    edited: MutableState<Boolean>,
    commitTitle: MutableState<String>,
    commitMessage: MutableState<String>,
    deleteBranch: MutableState<Boolean>,
) {
    // The height cap and the vertical scroll work together: content above 480dp scrolls inside the
    // column instead of growing it.
    Column(Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState())) {
        // Each pair holds an option key and its localized label. Only the key is compared with
        // method.value.
        val list = listOf(
            "merge" to Strings.localize("\u521b\u5efa\u5408\u5e76\u63d0\u4ea4"),
            "squash" to Strings.localize("\u538b\u7f29\u5408\u5e76\uff08Squash\uff09"),
            "rebase" to Strings.localize("\u53d8\u57fa\u5408\u5e76\uff08Rebase\uff09"),
        )
        for (element in list) {
            val target = element.first
            val title = element.second
            // A row is marked selected only when method.value equals its key exactly. If method
            // holds any other string, no row appears selected.
            val selected = method.value == target
            // The fourth argument enables the row only while no send is in progress.
            FormControls.showTitledAction(
                selected,
                title,
                null,
                !sending,
                ActionTask(target, method, edited, pull, commitTitle, commitMessage),
            )
        }
        // With "rebase" selected, the two text fields are replaced by a note. The text in
        // commitTitle and commitMessage is not cleared here, so it comes back when the user
        // switches to another method.
        val isRebase = method.value == "rebase"
        if (!isRebase) {
            Spacer(Modifier.height(8.dp))
            val titleText = commitTitle.value
            // The title and message fields pass the same sending and edited states to
            // SetValueAction. Only the last argument differs between them.
            FormControls.showTextField(
                titleText,
                SetValueAction(sending, commitTitle, edited, 0),
                Strings.localize("\u63d0\u4ea4\u6807\u9898"),
            )
            Spacer(Modifier.height(8.dp))
            val messageText = commitMessage.value
            FormControls.showTextField(
                messageText,
                SetValueAction(sending, commitMessage, edited, 1),
                Strings.localize("\u63d0\u4ea4\u8bf4\u660e\uff08\u53ef\u9009\uff09"),
                null,
                false,
                2,
            )
        } else {
            val note = Strings.localize("\u53d8\u57fa\u5408\u5e76\u4f1a\u628a\u6bcf\u4e2a\u63d0\u4ea4\u4f9d\u6b21\u5e94\u7528\u5230\u76ee\u6807\u5206\u652f\uff0c\u4e0d\u751f\u6210\u5408\u5e76\u63d0\u4ea4\u3002")
            val noteSize = 12.sp
            val noteColor = theme.textSecondary
            Text(
                note,
                modifier = Modifier.padding(top = 4.dp),
                color = noteColor,
                fontSize = noteSize,
            )
        }
        // When canDelete is false, the delete-branch row is not drawn and deleteBranch is left
        // unchanged.
        if (canDelete) {
            Spacer(Modifier.height(4.dp))
            val enabled = !sending
            // The whole row is a click target, and it shares the same `enabled` flag as the
            // checkbox. The checkbox itself writes its new checked value straight into
            // deleteBranch.
            Row(
                Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = FilterResetAction(deleteBranch, 26)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = deleteBranch.value,
                    onCheckedChange = { deleteBranch.value = it },
                    enabled = enabled,
                    colors = CheckboxDefaults.colors(checkedColor = theme.accent),
                )
                Column {
                    val label = Strings.localize("\u5408\u5e76\u540e\u5220\u9664\u5206\u652f")
                    val labelSize = 14.sp
                    val labelColor = theme.textPrimary
                    Text(
                        label,
                        color = labelColor,
                        fontSize = labelSize,
                    )
                    // The head branch name appears below the label in monospace. It is cut to one
                    // line with an ellipsis so long ref names cannot push the layout.
                    val branchRef = pull.head.ref
                    val refSize = 12.sp
                    val refColor = theme.textSecondary
                    Text(
                        branchRef,
                        color = refColor,
                        fontSize = refSize,
                        fontFamily = FontFamily.Monospace,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        // The warning appears only when mergeableState is exactly "dirty". It is shown as text
        // only and does not disable any control above it.
        if (pull.mergeableState == "dirty") {
            Text(
                Strings.localize("\u6ce8\u610f\uff1a\u5b58\u5728\u51b2\u7a81\uff0c\u5408\u5e76\u53ef\u80fd\u4f1a\u5931\u8d25"),
                color = theme.warning,
                fontSize = 13.sp,
            )
        }
    }
}
