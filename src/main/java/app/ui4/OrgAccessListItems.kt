package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.NavigationController
import app.nav.OrgScreen
import app.theme.ThemeColors
import app.ui3.AvatarImage
import com.pelbevex.data.OrganizationDirectory
import com.pelbevex.nav.Loader

/**
 * The items of [OrgAccessList]: the load's warnings (why an organisation may be missing), then one row per
 * organisation of [access], its avatar and login over its name, opening the organisation when tapped. [owner] is
 * the load the list was made from.
 */
internal fun LazyListScope.orgAccessItems(
    access: OrganizationDirectory,
    navigator: NavigationController,
    colors: ThemeColors,
    @Suppress("UNUSED_PARAMETER") owner: Loader<OrganizationDirectory>,
) {
    for (warning in access.warnings) {
        item { OrgAccessWarning(warning, colors) }
    }
    items(access.orgs) { org ->
        Row(
            Modifier.fillMaxWidth().clickable { navigator.navigateTo(OrgScreen(org.login)) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarImage.Avatar(org.avatarUrl, 32.dp, isOrganization = true)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(org.login, color = colors.textPrimary, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val name = org.name
                if (!name.isNullOrBlank()) {
                    Text(name, color = colors.textSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
