package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.TaskRunner
import app.theme.ThemeColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.data.OrganizationAccess
import com.pelbevex.data.OrganizationDirectory
import kotlinx.coroutines.CoroutineScope

/*
 * The items of the organisation access diagnostics list (OrgAccessListContent). Where the app keeps an item's body
 * as a compiled composable lambda, the item runs that body: the header is DispatchLambda kind 2, a check's row is
 * DispatchLambda kind 1, the load error is HomeSectionContent kind 0, and the check button runs
 * GithubActionLambda kind 9.
 */

/** The account and the kind of its token ([login]), the scopes the token has and what sign-in does not cover. */
@Composable
internal fun OrgAccessHeader(login: String, colors: ThemeColors, model: TaskRunner<OrganizationDirectory>) {
    DispatchLambda(login, model, colors, 2).invoke(currentComposer, 0)
}

/** The spinner while the organisations load. */
@Composable
internal fun OrgAccessLoading() {
    IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
}

/** The failure of the load, with a retry that loads again. */
@Composable
internal fun OrgAccessError(error: String, model: TaskRunner<OrganizationDirectory>) {
    HomeSectionContent(model, 0).invoke(null, currentComposer, 0)
}

/** One warning of the load: why an organisation may be missing from the list. */
@Composable
internal fun OrgAccessWarning(warning: String, colors: ThemeColors) {
    Text(warning, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), color = colors.warning, fontSize = 13.sp)
}

/**
 * Checking one organisation: its name or link in [orgInput], and the button that starts the check
 * (GithubActionLambda kind 9: [checking] set, [checkResults] and [message] cleared, the check run in
 * [coroutineScope]); the button waits while a check runs.
 */
@Composable
internal fun OrgAccessActions(
    colors: ThemeColors,
    model: TaskRunner<OrganizationDirectory>,
    coroutineScope: CoroutineScope,
    checking: MutableState<Boolean>,
    orgInput: MutableState<String>,
    checkResults: MutableState<List<OrganizationAccess.Check>>,
    message: MutableState<String?>,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FormControls.showTextField(orgInput.value, { orgInput.value = it }, label = Strings.localize("组织名或组织链接"), enabled = !checking.value)
        IssueUiUtils.ActionButton(
            Strings.localize("检查"),
            primary = true,
            enabled = !checking.value,
            onClick = GithubActionLambda(coroutineScope, checking, checkResults, message, orgInput, 9),
        )
    }
}

/** The finding of one check: the organisation, what was found and, where SSO blocks it, the link to authorize. */
@Composable
internal fun OrgAccessCheckRow(check: OrganizationAccess.Check, colors: ThemeColors, context: Context) {
    DispatchLambda(check, context, colors, 1).invoke(currentComposer, 0)
}

/** Why the last check failed. */
@Composable
internal fun OrgAccessMessage(text: String) {
    IssueUiUtils.ErrorMessageRow(text, Modifier.padding(horizontal = 16.dp))
}
