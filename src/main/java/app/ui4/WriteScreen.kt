/*
 * Renders the file-writing screen from values computed elsewhere, choosing one of four states in a
 * fixed order. A primary load error wins only when there is no source. Otherwise a secondary error
 * wins only when there is no write target. With targetEnabled and a target, the editor form is
 * shown. In every other case a loading indicator is shown. Inside the form, the target's canPush,
 * branch and emptyRepo flags decide which notices appear. The path field, the draft banner and the
 * editor all read and write formState, so edits persist in that state across recompositions.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.TaskRunner
import app.i18n.Strings
import app.theme.AppTextStyles
import app.theme.ThemeColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.WriteTarget

/**
 * All constructor values are read-only inputs to invoke; the only writes go to formState, through
 * the text fields and the discard action.
 */
internal class WriteScreen(val primaryError: TaskRunner<*>,
    val source: LabeledText?,
    val secondaryError: TaskRunner<*>,
    val writeTarget: WriteTarget?,
    val targetEnabled: Boolean,
    val editUrl: String,
    val theme: ThemeColors,
    val filePathEnabled: Boolean,
    val formState: ScreenState,
    val pathCheckSkipped: Boolean,
    val draftPrefix: String,
    val branchPrefix: String) {
  @Composable
  operator fun invoke(pad: PaddingValues) {
    Column(Modifier.padding(pad).fillMaxSize()) {
      val primaryMessage = primaryError.error
      // If a source exists despite a primary error, control falls through to the secondary checks,
      // so existing content is not replaced by the error view.
      if (primaryMessage != null && source == null) {
        IssueUiUtils.ErrorStateView(primaryMessage, onRetry = { primaryError.retry() })
      } else {
        val secondaryMessage = secondaryError.error
        val target = writeTarget
        // This mirrors the primary check: an error is shown only when no target is available to
        // build the form from.
        if (secondaryMessage != null && target == null) {
          IssueUiUtils.ErrorStateView(secondaryMessage, onRetry = { secondaryError.retry() })
        } else if (targetEnabled && target != null) {
          if (!target.canPush) {
            // The form below still renders after this button; canPush only controls the button and
            // which notices can appear.
            showActionButton(target.repo.archived, editUrl, null)
          }
          // A tag or commit is checked out: only a new branch can receive the commit
          if (target.branch == null && !target.emptyRepo && target.canPush) {
            Text(
                Strings.format("\u5f53\u524d\u67e5\u770b\u7684\u662f\u6807\u7b7e\u6216\u63d0\u4ea4 {0}\uff0c\u4e0d\u80fd\u76f4\u63a5\u63d0\u4ea4\uff0c\u53ea\u80fd\u65b0\u5efa\u5206\u652f\u540e\u63d0\u4ea4\u3002", target.baseRef),
                Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                color = theme.secondaryText,
                fontSize = 12.sp)
          }
          // The condition at the check above requires !emptyRepo and this one requires emptyRepo,
          // so at most one of the two notices shows.
          if (target.emptyRepo && target.canPush) {
            Text(
                Strings.format("\u8fd9\u662f\u4e00\u4e2a\u7a7a\u4ed3\u5e93\uff1a\u7b2c\u4e00\u4e2a\u6587\u4ef6\u4f1a\u76f4\u63a5\u63d0\u4ea4\u5230 {0}\uff0c\u4e0d\u80fd\u518d\u9009\u201c\u65b0\u5efa\u5206\u652f\u201d\uff08\u6ca1\u6709\u63d0\u4ea4\u53ef\u4ee5\u6307\u5411\u65b0\u5206\u652f\uff09\u3002", target.baseRef),
                Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                color = theme.secondaryText,
                fontSize = 12.sp,
                lineHeight = 17.sp)
          }
          // With filePathEnabled false, neither the path field nor its warning is composed, so
          // formState.content is left untouched.
          if (filePathEnabled) {
            FormControls.showTextField(
                formState.content,
                { formState.content = it },
                Strings.get("\u6587\u4ef6\u8def\u5f84"),
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = Strings.get("\u4f8b\u5982 docs/notes.md"))
            if (!formState.content.isBlank() && !pathCheckSkipped) {
              Text(
                  Strings.get("\u8def\u5f84\u65e0\u6548\uff1a\u4e0d\u80fd\u5305\u542b\u7a7a\u7684\u76ee\u5f55\u540d\u3001. \u6216 .."),
                  Modifier.padding(horizontal = 16.dp),
                  color = theme.error,
                  fontSize = 12.sp)
            }
          }
          // The banner depends on formState.loading.value, so it appears and disappears as that
          // state changes.
          if (formState.loading.value) {
            Row(
                Modifier.fillMaxWidth().background(theme.highlight).padding(start = 16.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
              IssueUiUtils.drawIcon(R.drawable.oc_history, theme.accent, 14.dp)
              Spacer(Modifier.width(6.dp))
              Text(
                  Strings.get("\u5df2\u6062\u590d\u4e0a\u6b21\u672a\u63d0\u4ea4\u7684\u8349\u7a3f"),
                  Modifier.weight(1f),
                  color = theme.accent,
                  fontSize = 13.sp)
              Text(
                  Strings.get("\u653e\u5f03\u8349\u7a3f"),
                  Modifier.clip(RoundedCornerShape(6.dp))
                      .clickable { formState.discardDraft(draftPrefix, filePathEnabled, branchPrefix) }
                      .padding(horizontal = 6.dp, vertical = 8.dp),
                  color = theme.action,
                  fontSize = 13.sp)
            }
          }
          IssueUiUtils.SeparatorLine()
          // weight(1f) inside the Column gives the editor all remaining height below the notices;
          // its text is two-way bound to formState.draft.
          BasicTextField(
              value = formState.draft,
              onValueChange = { formState.draft = it },
              modifier = Modifier.fillMaxWidth().weight(1f).background(theme.editorBackground)
                  .padding(horizontal = 16.dp, vertical = 10.dp),
              textStyle = AppTextStyles.editor.copy(color = theme.editorText),
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Default),
              cursorBrush = SolidColor(theme.accent))
        } else {
          // Reached when there is no target with no error yet, or when targetEnabled is false even
          // though a target exists.
          IssueUiUtils.LoadingIndicator()
        }
      }
    }
  }
}
