/*
 * Composables that wait for an organization directory to load and then render it as a list.
 * OrgAccessSection hands the loader to LoadableContent with the given padding and full size. Once
 * a value arrives, OrgAccessList fills a full-size container from orgAccessItems. The same loader
 * is also passed down next to its loaded value.
 */
package app.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelbevex.data.GitHub
import com.pelbevex.data.OrganizationDirectory
import components.LoadableContent
import k2.a_2
import com.pelbevex.nav.Loader as Loadable
import app.nav.NavigationController as Navigator
import app.theme.ThemeColors as AppColors

/** 加载组织访问状态并以列表显示。 */
@Composable
internal fun OrgAccessSection(
    pad: PaddingValues,
    owner: Loadable<OrganizationDirectory>,
    navigator: Navigator,
    dependency: AppColors,
) =
    LoadableContent(owner, Modifier.padding(pad).fillMaxSize()) { access ->
        OrgAccessList(access, navigator, dependency, owner)
    }

@Composable
internal fun OrgAccessList(
    access: OrganizationDirectory,
    navigator: Navigator,
    dependency: AppColors,
    owner: Loadable<OrganizationDirectory>,
) =
    a_2.b(Modifier.fillMaxSize()) {
        // Items are emitted inside the a_2.b block and receive the owner loader as well as the
        // directory it produced.
        orgAccessItems(access, navigator, dependency, owner)
    }
