package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.dispatch.runRequest
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.LocalNavController
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import navigation.Screens

/**
 * The body of the repository settings screen for [repo] (HomeSectionContent kind 3, once the repository has
 * loaded): its name, description, homepage, default branch and topics, saved by RepoSaveJob (a new name is
 * confirmed first, DispatchLambda kind 9); the Discussions and template switches, each sent at once by
 * RepoSettingUpdateAction; and the danger zone, where a change of visibility or of the archived state is confirmed
 * in a dialog (RepoDangerZoneDialog) before RepoToggleAction sends it; a delete is confirmed there too, then closes
 * the settings and the page. [onChanged] loads the repository again after a change. Compiled form: [changed] carries
 * the repo's change bits.
 */
internal fun RepoSettingsContent(repo: Repo, onChanged: Function0<Unit>, composer: Composer, changed: Int) =
    compiled.composed(composer, changed) { RepoSettingsBody(repo, onChanged) }

@Composable
private fun RepoSettingsBody(repo: Repo, onChanged: () -> Unit) {
    val context = LocalContext.current
    val navigator = LocalNavController.current
    val api = Screens.containerLocal.current
    val colors = LocalAppColors.current
    val owner = repo.owner.login
    // The form starts from the loaded repository and starts again when it is loaded anew.
    val name = remember(repo) { mutableStateOf(repo.name) }
    val description = remember(repo) { mutableStateOf(repo.description.orEmpty()) }
    val homepage = remember(repo) { mutableStateOf(repo.homepage.orEmpty()) }
    val branch = remember(repo) { mutableStateOf(repo.defaultBranch) }
    val topics = remember(repo) { mutableStateOf(repo.topics.joinToString(", ")) }
    val saving = remember { mutableStateOf(false) }
    // The rename confirmation, shown while it holds "rename" (RepoDraftAction kind 1 sets it, kind 0 clears it).
    val confirmRename = remember { mutableStateOf<Any?>(null) }
    // The danger zone dialog shown (RepoDangerZoneDialog's kind), null while none is; RepoToggleAction clears it.
    val dangerDialog = remember { mutableStateOf<Int?>(null) }
    // The first commit's save (RepoDraftAction kind 0, after the rename is confirmed) and save button (kind 1):
    // RepoSaveJob in the screen's scope; a failure ends the saving state and shows why (SettingsToggle kind 10).
    val save = RepoDraftAction(
        confirmRename, navigator, saving.untyped(), context, owner, repo, navigator, onChanged,
        name.untyped(), description.untyped(), homepage.untyped(),
        branch.untyped(), topics.untyped(),
    )
    val saveClick = RepoDraftAction(
        repo, name.untyped(), confirmRename, navigator, saving.untyped(), context, owner, navigator,
        onChanged, description.untyped(), homepage.untyped(), branch.untyped(),
        topics.untyped(),
    )
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(Strings.localize("基本信息"), color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        FormControls.showTextField(name.value, { name.value = it }, label = Strings.localize("名称"), enabled = !saving.value)
        FormControls.showTextField(
            description.value, { description.value = it }, label = Strings.localize("描述"),
            singleLine = false, minLines = 2, enabled = !saving.value,
        )
        FormControls.showTextField(homepage.value, { homepage.value = it }, label = Strings.localize("主页"), enabled = !saving.value)
        FormControls.showTextField(branch.value, { branch.value = it }, label = Strings.localize("默认分支"), enabled = !saving.value)
        FormControls.showTextField(
            topics.value, { topics.value = it }, label = Strings.localize("主题（用逗号分隔）"), enabled = !saving.value,
        )
        IssueUiUtils.ActionButton(
            Strings.localize(if (saving.value) "正在保存…" else "保存"),
            primary = true,
            enabled = !saving.value && name.value.isNotBlank(),
            // A new name changes the repository's address, so it is confirmed before the save.
            onClick = saveClick,
        )
        Text(Strings.localize("功能"), color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        for ((label, on, kind) in listOf(Triple("Issues", repo.hasIssues, 0), Triple("Wiki", repo.hasWiki, 1), Triple("Projects", repo.hasProjects, 2))) {
            FormControls.showSwitchRow(label, checked = on, onCheckedChange = RepoSettingUpdateAction(api, onChanged, context, owner, repo, kind))
        }
        FormControls.showSwitchRow(
            "Discussions", checked = repo.hasDiscussions,
            onCheckedChange = RepoSettingUpdateAction(api, onChanged, context, owner, repo, 3),
        )
        FormControls.showSwitchRow(
            Strings.localize("模板仓库"), checked = repo.isTemplate,
            onCheckedChange = RepoSettingUpdateAction(api, onChanged, context, owner, repo, 4),
        )
        Text(Strings.localize("危险操作"), color = colors.danger, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        IssueUiUtils.ActionButton(Strings.localize(if (repo.isPrivate) "设为公开" else "设为私有"), destructive = true) {
            dangerDialog.value = 0
        }
        IssueUiUtils.ActionButton(Strings.localize(if (repo.archived) "取消归档" else "归档仓库"), destructive = true) {
            dangerDialog.value = 1
        }
        IssueUiUtils.ActionButton(Strings.localize("删除仓库"), destructive = true) { dangerDialog.value = 2 }
    }
    if (confirmRename.value != null) {
        FormControls.showAlertDialog(
            Strings.localize("修改仓库名称"), { confirmRename.value = null }, Strings.localize("改名"), onConfirm = save,
        ) {
            DispatchLambda(repo, name, colors, 9).invoke(currentComposer, 0)
        }
    }
    val dialog = dangerDialog.value
    if (dialog != null) {
        FormControls.showAlertDialog(
            Strings.localize(if (dialog == 0) "更改可见性" else if (dialog == 2) "删除仓库" else if (repo.archived) "取消归档" else "归档仓库"),
            { dangerDialog.value = null },
            destructive = true,
            // A deleted repository's settings and page close (the kind RepoDangerZoneDialog warns of for delete).
            onConfirm = if (dialog != 2) RepoToggleAction(repo, dangerDialog, api, onChanged, context, owner, dialog) else {
                {
                    dangerDialog.value = null
                    api.runRequest({ IssueUiUtils.showToast(context, it) }, suspend {
                        GitHub.deleteRepo(owner, repo.name)
                        IssueUiUtils.showToast(context, Strings.localize("已删除"))
                        navigator.popScreen()
                        navigator.popScreen()
                    })
                }
            },
        ) {
            RepoDangerZoneDialog(repo, colors, dialog).invoke(currentComposer, 0)
        }
    }
}
