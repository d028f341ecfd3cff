/*
 * Builds the item lambdas of a lazy organisation list. OrgSections picks what it draws by kind and
 * casts its two captured values to match: for 10 an OrganizationDirectory and a
 * NavigationController, for 11 the directory and a UriHandler, and for any other kind a loader.
 * The caller must pair each kind with those types, or the casts fail when the item composes.
 * OrgScreenParts holds the fixed empty state and the per-organisation row, which takes navigator
 * and colours from composition locals instead of captures, and KeyFunctions supplies each row's
 * key.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.LocalNavigator
import app.nav.NavigationController
import app.nav.OrgDiagnosticsScreen
import app.nav.OrgScreen
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import app.ui4.OrgAccessWarning
import com.pelbevex.R
import com.pelbevex.data.Org
import com.pelbevex.data.OrganizationDirectory
import com.pelbevex.nav.AnyLoader
import compiled.composed

/**
 * The account's organisations list, item by item: kind 10 its heading with the count and the access check, 11 the
 * load's warnings with GitHub's page where the app's organisation access is granted, 12 its footer (loading, or the
 * failure with a retry).
 */
class OrgSections(private val kind: Int, private val first: Any?, private val second: Any?) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        when (kind) {
            // The count is the size of the directory's orgs list when the item composes; with
            // three organisations the title's {0} becomes 3.
            10 -> IssueUiUtils.SectionHeader(Strings.format("组织 ({0})", (first as OrganizationDirectory).orgs.size), trailing = {
                IssueUiUtils.TextButton(Strings.localize("检查访问")) { (second as NavigationController).navigate(OrgDiagnosticsScreen) }
            })
            11 -> Column {
                val colors = LocalAppColors.current
                // One warning per entry of the directory's warnings; with none, only the button
                // below is drawn.
                for (warning in (first as OrganizationDirectory).warnings) OrgAccessWarning(warning, colors)
                IssueUiUtils.TextButton(Strings.localize("在 GitHub 上授权组织访问")) {
                    (second as UriHandler).openUri("https://github.com/settings/applications")
                }
            }
            else -> {
                // Every kind other than 10 and 11 lands here, so first must be a loader. Loading
                // takes precedence over an error, and with neither the footer draws nothing.
                val loader = first as AnyLoader
                val error = loader.error()
                if (loader.isLoading()) IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
                else if (error != null) IssueUiUtils.EmptyStateView(error, R.drawable.oc_organization, Modifier, Strings.localize("重试"), { loader.refresh(true) })
            }
        }
    }
}

/** The organisations list's fixed pieces: its empty state, and an organisation's row opening it. */
object OrgScreenParts {
    @JvmField
    val emptyOrgs: (LazyItemScope, Composer, Int) -> Unit = { _, composer, changed ->
        composed(composer, changed) { IssueUiUtils.EmptyStateView(Strings.localize("没有组织"), R.drawable.oc_organization) }
    }

    @JvmField
    val orgRow: @Composable (LazyItemScope, Any?) -> Unit = { _, item ->
        val org = item as Org
        val navigator = LocalNavigator.current
        val colors = LocalAppColors.current
        Row(
            Modifier.fillMaxWidth().clickable { navigator.navigateTo(OrgScreen(org.login)) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarImage.Avatar(org.avatarUrl, 32.dp, isOrganization = true)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(org.login, color = colors.textPrimary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The second line shows only when the name is non-null and not blank.
                org.name?.takeIf { it.isNotBlank() }?.let { Text(it, color = colors.textSecondary, fontSize = 12.sp, maxLines = 1) }
            }
        }
    }
}

/** Kind 26: an organisation's key in the list, its login. */
class KeyFunctions(private val kind: Int) : (Any?) -> Any? {
    /**
     * The login is the lazy list's key, so logins must be unique within the list.
     */
    override fun invoke(item: Any?): Any? = (item as Org).login
}
