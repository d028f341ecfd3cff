/*
 * Returns the composable body of the workflow dispatch screen, which draws with the scaffold
 * padding it is given. All state comes from the caller: running and picker flags, the input value
 * map, the error message, and validation lists that are already computed. The body draws a ref
 * row, then exactly one block chosen by the load state of the dispatch spec, then validation
 * messages and the run button. Editing a field writes into inputValues and clears errorMessage.
 * Clicking run hands every argument to runner.dispatch.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.DispatchSpec
import com.pelbevex.data.WorkflowInput
import app.i18n.translate
import app.i18n.translateFormat
import app.nav.TaskRunner as LoadableResource
import app.nav.NavigationController
import app.nav.Api2 as TaskRunner
import app.ui3.IssueUiUtils.IconImage as DrawableIcon
import app.ui3.IssueUiUtils.ErrorStateView as ErrorState
import app.ui3.IssueUiUtils.ErrorMessageRow as InlineError
import app.ui3.IssueUiUtils.LoadingIndicator as LoadingState
import app.ui3.IssueUiUtils.ActionButton as PrimaryButton
import app.ui3.IssueUiUtils.SectionDivider
import app.theme.AppTheme.codeStyle as MonoTextStyle
import app.theme.ThemeColors

// Screen body of the workflow dispatch form: ref selector, spec state, input fields and the run button.
fun workflowDispatchForm(
  specLoad: LoadableResource<DispatchSpec>,
  spec: DispatchSpec?,
  theme: ThemeColors,
  isRunning: MutableState<Boolean>,
  showRefPicker: MutableState<Boolean>,
  ref: String,
  workflowPath: String,
  inputValues: SnapshotStateMap<String, String>,
  environmentsLoad: LoadableResource<List<String>>,
  errorMessage: MutableState<String?>,
  missingInputs: List<WorkflowInput>,
  invalidNumbers: List<WorkflowInput>,
  runner: TaskRunner,
  owner: String,
  repo: String,
  workflowId: String,
  repositoryId: Long,
  context: Context,
  navigator: NavigationController
): @Composable (PaddingValues) -> Unit = { pad ->
  Column(
    Modifier.padding(pad).fillMaxSize().imePadding().verticalScroll(rememberScrollState())
  ) {
    // Branch / tag selector; opens the ref picker unless a run is starting.
    Row(
      Modifier.fillMaxWidth()
        .clickable(enabled = !isRunning.value, onClick = remember { { showRefPicker.value = true } })
        .padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      DrawableIcon(R.drawable.oc_git_branch, theme.ink2)
      Spacer(Modifier.width(10.dp))
      Text(
        translate("\u8fd0\u884c\u5206\u652f / \u6807\u7b7e"),
        Modifier.weight(1f),
        color = theme.ink,
        fontSize = 15.sp
      )
      // Long refs are cut to one line with an ellipsis so the chevron stays visible.
      Text(ref, color = theme.accent, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
      Spacer(Modifier.width(4.dp))
      DrawableIcon(R.drawable.oc_chevron_down, theme.ink2, 12.dp)
    }
    SectionDivider()

    // Branch order matters. A load error is checked first, so a failed load shows retry even
    // though spec is still null. The `spec == null` branch lets every later branch treat spec as
    // non-null.
    when {
      // The retry callback is remembered with specLoad as its key, so a new resource gets a fresh
      // callback that reloads it.
      specLoad.error != null -> ErrorState(
        specLoad.error!!,
        Modifier.fillMaxWidth().height(240.dp),
        onRetry = remember(specLoad) { { specLoad.reload() } }
      )

      spec == null -> LoadingState(Modifier.fillMaxWidth().height(160.dp))

      // A spec whose enabled flag is false cannot be dispatched. The message puts workflowPath
      // into {0} and ref into {1}, then shows the path again in monospace.
      !spec.enabled -> Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          DrawableIcon(R.drawable.oc_alert, theme.bad)
          Spacer(Modifier.width(8.dp))
          Text(
            translate("\u8be5\u5de5\u4f5c\u6d41\u4e0d\u80fd\u624b\u52a8\u8fd0\u884c"),
            color = theme.ink,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
          )
        }
        Spacer(Modifier.height(6.dp))
        Text(
          translateFormat(
            "{0} \u5728 {1} \u4e0a\u6ca1\u6709\u58f0\u660e workflow_dispatch \u89e6\u53d1\u5668\u3002\u8bf7\u6362\u4e00\u4e2a\u5206\u652f\u6216\u6807\u7b7e\uff0c\u6216\u5728\u4ed3\u5e93\u91cc\u4e3a\u8be5\u5de5\u4f5c\u6d41\u6dfb\u52a0 on.workflow_dispatch\u3002",
            workflowPath,
            ref
          ),
          color = theme.ink2,
          fontSize = 13.sp,
          lineHeight = 19.sp
        )
        Spacer(Modifier.height(6.dp))
        Text(workflowPath, color = theme.ink2, fontSize = 12.sp, style = MonoTextStyle)
      }

      // With no inputs, only a note is shown. The run button can still be enabled because both
      // validation lists are then empty.
      spec.inputs.isEmpty() -> Text(
        translate("\u8be5\u5de5\u4f5c\u6d41\u6ca1\u6709\u8f93\u5165\u53c2\u6570\uff0c\u76f4\u63a5\u8fd0\u884c\u5373\u53ef\u3002"),
        Modifier.padding(16.dp),
        color = theme.ink2,
        fontSize = 13.sp
      )

      else -> Column(
        Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
      ) {
        for (input in spec.inputs) {
          // While environments are not loaded or the value is null, each field gets an empty
          // option list. Every input receives the same list.
          val options = environmentsLoad.data.value ?: emptyList()
          // The change callback is keyed on the map and the input. It stores the value under
          // input.name, so two inputs with the same name would share one entry. Clearing
          // errorMessage removes a stale dispatch error as soon as the user edits a field.
          WorkflowInputField(
            input,
            inputValues,
            options,
            isRunning.value,
            remember(inputValues, input) {
              { value: String ->
                inputValues[input.name] = value
                errorMessage.value = null
              }
            }
          )
        }
      }
    }

    // Validation feedback sits above the run button. Missing inputs are drawn in the bad color and
    // non-numeric values in the warn color, each as a list of input names joined with a fixed
    // separator.
    Column(Modifier.padding(horizontal = 16.dp)) {
      if (missingInputs.isNotEmpty()) {
        Text(
          translateFormat(
            "\u8bf7\u586b\u5199\uff1a{0}",
            missingInputs.joinToString("\u3001", transform = remember { { input: WorkflowInput -> input.name } })
          ),
          color = theme.bad,
          fontSize = 12.sp
        )
      }
      if (invalidNumbers.isNotEmpty()) {
        Text(
          translateFormat(
            "\u9700\u8981\u586b\u5199\u6570\u5b57\uff1a{0}",
            invalidNumbers.joinToString("\u3001", transform = remember { { input: WorkflowInput -> input.name } })
          ),
          color = theme.warn,
          fontSize = 12.sp
        )
      }
      // A dispatch or validation error, if present, appears inline just above the button.
      errorMessage.value?.let { InlineError(it) }
      Spacer(Modifier.height(12.dp))
      // While running, the label switches to the in-progress text and canRun is false, which
      // blocks double submission.
      val runLabel = translate(if (isRunning.value) "\u8fd0\u884c\u4e2d\u2026" else "\u8fd0\u884c\u5de5\u4f5c\u6d41")
      // For example, with spec enabled, one required input empty and nothing running,
      // missingInputs has one element and canRun is false. A null or disabled spec also keeps the
      // button off.
      val canRun = spec != null && spec.enabled && missingInputs.isEmpty() && invalidNumbers.isEmpty() &&
        !isRunning.value
      PrimaryButton(
        runLabel,
        Modifier.fillMaxWidth(),
        true,
        enabled = canRun,
        onClick = remember(runner, spec, inputValues, owner, ref, repo, workflowId, repositoryId, context, navigator) {
          {
            // The state holders themselves are passed rather than their values, so dispatch gets
            // the same isRunning and errorMessage objects this form reads.
            runner.dispatch(
              isRunning, errorMessage, spec, owner, ref, repo, workflowId, repositoryId, context, navigator,
              inputValues
            )
          }
        }
      )
      // Bottom spacing keeps the button clear of the end of the scrolled content.
      Spacer(Modifier.height(24.dp))
    }
  }
}
