/*
 * Builds Compose UI pieces for several GitHub-related screens: a copyable value with an input
 * field, an authenticator-secret form with a six-digit self-check, a per-author commit summary, a
 * list of manually runnable workflows, and a title/body entry form. The callers own all editable
 * state as MutableState parameters. These functions write user edits back into that state and read
 * it again on recomposition. Where a TaskRunner is passed, its result, error message and running
 * flag decide which branch is drawn, so the same call renders loading, failure and success.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.tr
import app.i18n.trFormat
import app.nav.NavigationController
import com.pelbevex.nav.AnyLoader as TaskRunner
import app.screens.AuthorCommitsPreview
import app.ui3.IssueUiUtils.ErrorMessageRow as ErrorText
import app.screens.HintText
import app.ui4.ProfileComposables.CommitsScreen as Overview89
import app.ui3.IssueUiUtils.formatCount
import app.ui3.IssueUiUtils.IconImage
import app.ui3.FormControls.showTextField as AppTextField
import app.theme.ThemeColors
import com.pelbevex.R
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectOption
import com.pelbevex.data.Totp
import com.pelbevex.data.Workflow
import java.util.ArrayList

/**
 * Stacks the caller's header, a caption, the value in a selectable row with a copy action, and a
 * text field bound to text.
 */
@Composable
fun Overview5(
    header: @Composable () -> Unit,
    title: String,
    colors: ThemeColors,
    label: String,
    value: String,
    context: Context,
    text: MutableState<String>,
) {
    Column {
        header()
        Spacer(Modifier.height(10.dp))
        Text(title, color = colors.textSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(6.dp))
        // Selectable value with a copy action beside it
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(colors.surfaceVariant)
                .padding(start = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SelectionContainer(Modifier.weight(1f)) {
                Text(value, color = colors.textPrimary, fontSize = 13.sp)
            }
            // Copies value, the displayed string, not whatever the user has typed into text.
            LinkText(tr("复制"), onClick = { copyToClipboard(context, value) })
        }
        Spacer(Modifier.height(8.dp))
        // Uses value as the placeholder, so an empty field shows the same string that appears in
        // the row above it.
        AppTextField(text.value, { text.value = it }, label, placeholder = value)
    }
}

/**
 * Collects a GitHub username and an authenticator secret, then lets the user check a six-digit
 * code against the secret. The secret parameter is passed separately from secretInput, so the
 * checks below use the caller's value rather than the raw input.
 */
@Composable
fun Overview6(
    colors: ThemeColors,
    username: MutableState<String>,
    secretInput: MutableState<String>,
    secret: String?,
    error: String?,
    codeMatches: MutableState<Boolean?>,
    code: MutableState<String>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(tr("请确认这个验证器属于哪个 GitHub 账号。"), color = colors.textSecondary, fontSize = 13.sp)
        AppTextField(username.value, { username.value = it }, tr("GitHub 用户名"))
        AppTextField(
            secretInput.value,
            {
                secretInput.value = it
                // Resets codeMatches on every secret edit, so a result computed for an earlier key
                // is not shown next to a different key.
                codeMatches.value = null
            },
            tr("密钥或 otpauth 链接"),
            visualTransformation = PasswordVisualTransformation(),
        )
        // Shows the hint only for a secret that Totp.isValid accepts. For example, a secret ending
        // in "ABCD" shows "ABCD" for comparison with the GitHub page.
        if (secret != null && Totp.isValid(secret)) {
            Text(
                trFormat("密钥末四位：{0}，请与 GitHub 页面核对。", secret.takeLast(4)),
                color = colors.textSecondary,
                fontSize = 13.sp,
            )
        }
        if (error != null) {
            Text(error, color = colors.error, fontSize = 13.sp)
        }
        // Repeats the same validity test, so the self-check field only appears once a usable
        // secret exists.
        if (secret != null && Totp.isValid(secret)) {
            Text(
                tr("自检：输入 GitHub 网页当前要求的六位码，确认两端一致。"),
                color = colors.textSecondary,
                fontSize = 13.sp,
            )
            AppTextField(
                code.value,
                { code.value = it },
                tr("六位验证码"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            // Verifies only when exactly six characters are present. With five or seven characters
            // no message is drawn, and codeMatches keeps its last value.
            if (code.value.length == 6) {
                // Keyed on both the code and the secret, so Totp.verify runs again only when one
                // of them changes, not on every recomposition.
                val matches = remember(code.value, secret) { Totp.verify(secret, code.value) }
                // Publishes the result into the shared state after composition. On the first frame
                // after a change, codeMatches can still hold its previous value or null, which
                // gives an empty message until the effect causes a recomposition.
                LaunchedEffect(matches) { codeMatches.value = matches }
                val message = when (codeMatches.value) {
                    true -> tr("两端一致，密钥有效。")
                    false -> tr("验证码不一致：请确认密钥来自当前账号，且手机时间已自动同步。")
                    null -> ""
                }
                Text(
                    message,
                    color = if (codeMatches.value == true) colors.success else colors.warning,
                    fontSize = 13.sp,
                )
            }
        }
        Text(
            tr("保存后在 GitHub 输入生成的码完成启用。密钥通过 Android Keystore 加密。"),
            color = colors.textSecondary,
            fontSize = 13.sp,
        )
    }
}

/**
 * Passes all seven parameters unchanged and in the same order to Overview89 and adds no layout of
 * its own.
 */
@Composable
fun Overview7(input: String, verificationUrl: String, message: String, title: String, helperText: String, publicKey: String, style: String) {
    Overview89(input, verificationUrl, message, title, helperText, publicKey, style)
}

/**
 * Shows an author handle and their commit count on the default branch, choosing a branch from
 * commitCount and the runner state.
 */
@Composable
fun Overview8(
    username: String,
    colors: ThemeColors,
    commitCount: Long?,
    navigator: NavigationController,
    owner: String,
    repo: String,
    runner: TaskRunner,
) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("@$username", color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        // A null count (not known yet) and any nonzero count go inside this branch. Only an exact
        // 0 reaches the "no commits" hint at the bottom.
        if (commitCount == null || commitCount != 0L) {
            // Example: a count of 12 shows the formatted total, a button that opens the author's
            // commits, and an inline preview.
            if (commitCount != null) {
                Text(
                    trFormat("默认分支共 {0} 次提交", formatCount(commitCount)),
                    color = colors.textTertiary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
                TextButton(onClick = { navigator.openAuthorCommits(owner, repo, username) }) {
                    Text(tr("查看提交"))
                }
                AuthorCommitsPreview(owner, repo, username)
            } else if (runner.errorMessage() != null) {
                HintText(runner.errorMessage()!!)
                // Retry is disabled while the runner reports that it is running, so it can't be
                // pressed again in the middle of a request.
                TextButton(onClick = { runner.retry() }, enabled = !runner.isRunning()) {
                    Text(tr("重试"))
                }
            } else {
                // No count and no error is treated as still searching.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LoadingSpinner(Modifier.size(20.dp))
                    HintText(tr("正在查找…"))
                }
            }
        } else {
            HintText(tr("默认分支上没有这个作者的提交。"))
        }
    }
}

/**
 * Lists the repository's workflows and hands the tapped one to the navigator.
 */
@Composable
fun Overview9(
    runner: TaskRunner,
    colors: ThemeColors,
    workflows: ArrayList<Workflow>,
    navigator: NavigationController,
    owner: String,
    repo: String,
    selectedWorkflow: MutableState<Workflow?>,
) {
    Column {
        // The order of these checks matters. No result and no error means loading, and an error is
        // shown even when the workflows list is non-empty. The empty-list message appears only
        // after a result exists.
        if (runner.result.value == null && runner.errorMessage() == null) {
            Text(tr("加载中…"), color = colors.textSecondary)
        } else if (runner.errorMessage() != null) {
            Text(runner.errorMessage()!!, color = colors.textSecondary, fontSize = 13.sp)
        } else if (workflows.isEmpty()) {
            Text(tr("该仓库没有可手动运行的工作流"), color = colors.textSecondary)
        } else {
            for (workflow in workflows) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Records the selection before asking the navigator to load that
                            // workflow's dispatch inputs, so both work from the same workflow.
                            selectedWorkflow.value = workflow
                            navigator.loadDispatchInputs(owner, repo, workflow)
                        }
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconImage(R.drawable.oc_workflow, colors.textSecondary)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            workflow.name,
                            color = colors.textPrimary,
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Text(
                            workflow.path.removePrefix(".github/workflows/"),
                            color = colors.textSecondary,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
        // The explanatory footer is drawn in every state, including loading and error.
        Spacer(Modifier.height(6.dp))
        Text(
            tr("只有声明了 workflow_dispatch 触发器的工作流可以手动运行，下一步会读取工作流文件中的输入参数。"),
            color = colors.textSecondary,
            fontSize = 12.sp,
        )
    }
}

/**
 * Edits the title and optional body of a new project item and shows any error the caller has set.
 */
@Composable
fun Overview10(
    option: ProjectOption?,
    field: ProjectField?,
    colors: ThemeColors,
    title: MutableState<String>,
    body: MutableState<String>,
    edited: MutableState<Boolean>,
    errorText: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The target line needs both option and field to be non-null, although only the option's
        // name is displayed.
        if (option != null && field != null) {
            Text(trFormat("添加到「{0}」", option.name), color = colors.textSecondary, fontSize = 13.sp)
        }
        AppTextField(
            title.value,
            {
                title.value = it
                // Marks the form as edited on any change. Nothing here ever resets the flag to
                // false.
                edited.value = true
            },
            tr("标题"),
        )
        AppTextField(
            body.value,
            {
                body.value = it
                edited.value = true
            },
            tr("正文（可选）"),
            singleLine = false,
            minLines = 3,
        )
        // Reads the state into a local value so the null check smart-casts it before it is passed
        // to ErrorText.
        val error = errorText.value
        if (error != null) {
            ErrorText(error)
        }
    }
}
