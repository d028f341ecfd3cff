/*
 * Draws the settings body for whichever page the caller's [page] state holds; every state read or
 * written here belongs to the caller. Rows get StateSetter or StateUpdater2 objects that wrap
 * those states, so a tap changes caller-held state. Changing [page] recomposes this column with
 * another page's sections.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.nav.NavigationController
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Update
import compiled.composed

/**
 * The settings screen's body (ScreenScaffold content of SettingsSections.advancedNetworkSection), in compiled form:
 * the sections of the current [page], in a scrolling column. Home holds the account section, whose rows open the
 * other pages ([page] set through StateSetter kind 23) and whose sign-out button opens the sign-out dialog
 * ([signOutOpen]); Network's section opens the add-node, API-proxy and login-address dialogs ([addNodeOpen],
 * [apiProxyOpen], [loginProxyOpen]); About opens the online-update dialog ([updateOpen]).
 */
class AppScreenLambda(
    private val page: MutableState<Any?>,
    private val signOutOpen: MutableState<Any?>,
    private val addNodeOpen: MutableState<Any?>,
    private val apiProxyOpen: MutableState<Any?>,
    private val loginProxyOpen: MutableState<Any?>,
    private val navController: NavigationController,
    private val context: Context,
    private val updateOpen: MutableState<Any?>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // composed receives the Composer and changed flags from the compiled signature, so the
        // body runs inside the caller's composition.
        composed(composer, changed) {
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                // The section helpers take an explicit Composer, so each one is given the composer
                // that is current inside this Column.
                val c = currentComposer
                // [page] must hold a Screen value; any other value fails this cast before any
                // section is drawn.
                when (page.value as Screen) {
                    // Home passes the page state with kind 23, so an account row can switch pages,
                    // and the sign-out state with kind 24.
                    Screen.Home -> SettingsSections.accountSection(StateSetter(page, 23), StateUpdater2(signOutOpen, 24), c, 0)
                    Screen.Appearance -> SettingsSections.appearanceSection(0, c)
                    Screen.Security -> SettingsSections.appLockSection(0, c)
                    Screen.TwoFactor -> SettingsSections.twoStepVerificationSection(0, c)
                    Screen.Network -> SettingsSections.accelerationAndProxySection(
                        StateUpdater2(addNodeOpen, 27), StateUpdater2(apiProxyOpen, 28), StateUpdater2(loginProxyOpen, 29), c, 0,
                    )
                    // Token stacks two sections in the scroll column: quota first, then login
                    // duration.
                    Screen.Token -> {
                        SettingsSections.tokenQuotaSection(0, c)
                        SettingsSections.loginDurationSection(0, c)
                    }
                    Screen.Storage -> {
                        // Storage shows a list section with no header, built from the nav
                        // controller and context, above the backup section.
                        IssueUiUtils.ListSection(null, SettingsSectionComposable(navController, context), c, 0, 1)
                        SettingsSections.backupSection(0, c)
                    }
                    Screen.About -> {
                        IssueUiUtils.SectionHeader(Strings.localize("关于与更新"))
                        IssueUiUtils.SectionContainer(Modifier.padding(horizontal = 16.dp)) {
                            // The subtitle shows the new-version label while Update.available is
                            // non-null, else the fixed version text; like sign-out, this row uses
                            // kind 24.
                            IssueUiUtils.NavigationRow(
                                R.drawable.oc_sync, Strings.localize("在线更新"),
                                subtitle = if (Update.available != null) Strings.localize("有新版") else "v0.30.0",
                                onClick = StateUpdater2(updateOpen, 24),
                            )
                        }
                    }
                }
            }
        }
    }
}
