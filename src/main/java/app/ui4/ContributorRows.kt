package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributorContribution
import compiled.composed

/**
 * The row ContributorItemContent draws for one contributor of [owner]/[repo]: its [rank], avatar and login, its
 * commits in the [range] with their share and, where GitHub counted them, the lines added and deleted; [onClick]
 * (null without a login or with invalid custom dates) opens the person's commits in the range.
 */
object ContributorRows {
    @JvmStatic
    fun contributionRow(
        rank: Int, contribution: ContributorContribution?, range: ContributionRange?, truncated: Boolean, owner: String?,
        repo: String?, fromContributorList: Boolean, personDetails: Boolean, onClick: Function0<*>?, composer: Composer,
        changed: Int,
    ) = composed(composer, changed) { ContributionRow(rank, contribution!!, onClick) }

    @Composable
    private fun ContributionRow(rank: Int, contribution: ContributorContribution, onClick: Function0<*>?) {
        val colors = LocalAppColors.current
        val author = contribution.author
        Row(
            Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("#$rank", Modifier.width(40.dp), color = colors.secondaryText, fontSize = 13.sp)
            AvatarImage.Avatar(author?.avatarUrl, 32.dp)
            Column(Modifier.padding(start = 10.dp).weight(1f)) {
                Text(author?.login ?: Strings.localized("匿名贡献者"), color = colors.textPrimary, fontSize = 15.sp)
                val commits = contribution.commits?.let { Strings.format("{0} 次提交", it) } ?: "—"
                val share = contribution.share?.let { " · " + String.format(java.util.Locale.ROOT, "%.1f%%", it * 100) } ?: ""
                Text(commits + share, color = colors.secondaryText, fontSize = 12.sp)
            }
            if (contribution.additions != null && contribution.deletions != null) {
                Text("+${contribution.additions}", color = colors.success, fontSize = 12.sp)
                Text(" \u2212${contribution.deletions}", color = colors.danger, fontSize = 12.sp)
            }
        }
    }
}
