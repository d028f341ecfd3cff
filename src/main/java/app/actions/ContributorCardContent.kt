/*
 * Renders one contributor card: a header row with an avatar or fallback icon, a display name and a
 * 1-based rank, then a line with the contributor's total commit count. The header opens the user's
 * page through the navigation controller only when the login is non-blank. A blank login makes the
 * name fall back to the profile name and then to a translated placeholder.
 */
package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.tr
import app.i18n.trFormat
import app.nav.NavigationController
import app.theme.ThemeColors
import app.ui3.Avatar
import app.ui3.IssueUiUtils.IconImage as Octicon
import app.ui3.IssueUiUtils.formatCount
import com.pelbevex.R
import com.pelbevex.data.ContributionRecord
import com.pelbevex.data.User

@Composable
internal fun ContributorCardContent(
    rel: ContributionRecord,
    c: ThemeColors,
    contributorLogin: String,
    nav: NavigationController,
    profile: User?,
    index: Int
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The rounded clip comes before clickable, so the click ripple stays inside the rounded
        // corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                // Only contributors linked to an account can be opened
                .clickable(enabled = !contributorLogin.isBlank()) { nav.openUser(contributorLogin) },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The URL is held in a local so the null check and the blank check can both apply; a
            // null or whitespace-only URL shows the people icon instead.
            val avatarUrl: String? = profile?.avatarUrl
            if (avatarUrl != null && !avatarUrl.isBlank()) {
                // The non-null assertion holds because a non-null avatarUrl implies a non-null
                // profile.
                Avatar(profile!!.avatarUrl, 28.dp, isOrganization = profile.type == "Organization")
            } else {
                Octicon(R.drawable.oc_people, c.textSecondary, 28.dp)
            }
            // For example, a blank login with a blank profile name shows the placeholder, while a
            // non-blank login is shown even when a profile name exists.
            val displayName = if (contributorLogin.isBlank()) {
                profile?.name?.takeIf { !it.isBlank() } ?: tr("未关联账号的贡献者")
            } else {
                contributorLogin
            }
            Text(
                displayName,
                modifier = Modifier.weight(1.0f),
                color = c.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The index is zero-based, so index 0 displays "#1".
            Text("#" + (index + 1), color = c.textSecondary, fontSize = 11.sp)
        }
        // A null total shows an em dash instead of a formatted count.
        Text(
            trFormat("{0} 次累计提交", rel.total?.let { formatCount(it.toLong()) } ?: "—"),
            color = c.textTertiary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
