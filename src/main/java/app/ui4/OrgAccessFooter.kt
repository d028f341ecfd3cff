package app.ui4

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.nav.NavigationController
import app.ui3.IssueUiUtils

/**
 * The end of the organisation access diagnostics list: the authorization rows in one card (SettingsSectionComposable
 * built from a context and a navigator: the OAuth app's organisation grants and the token's scopes and SSO on
 * GitHub, pending organisation invitations, and changing the authorization).
 */
@Composable
internal fun OrgAccessFooter(context: Context, navigator: NavigationController) {
    IssueUiUtils.ListSection(null, SettingsSectionComposable(context, navigator), currentComposer, 0, 1)
}
