package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.nav.LocalNavController
import app.theme.LocalAppColors
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributorContribution
import compiled.composed

/**
 * The row ContributorItemContent draws for one contributor of [owner]/[repo]: a card holding the first commit's
 * ContributorDetailContent (its [rank], avatar and login opening the person's page, its commits in the [range] with
 * their share and lines, the weekly trend, and, with [onClick] (null without a login or with invalid custom dates),
 * `查看逐笔提交` opening the person's commits in the range).
 */
object ContributorRows {
    @JvmStatic
    fun contributionRow(
        rank: Int, contribution: ContributorContribution?, range: ContributionRange?, truncated: Boolean, owner: String?,
        repo: String?, fromContributorList: Boolean, personDetails: Boolean, onClick: Function0<*>?, composer: Composer,
        changed: Int,
    ) = composed(composer, changed) {
        ContributionRow(rank, contribution!!, range!!, truncated, owner!!, repo!!, fromContributorList, personDetails, onClick)
    }

    @Composable
    private fun ContributionRow(
        rank: Int, contribution: ContributorContribution, range: ContributionRange, truncated: Boolean, owner: String,
        repo: String, fromContributorList: Boolean, personDetails: Boolean, onClick: Function0<*>?,
    ) {
        val colors = LocalAppColors.current
        val login = contribution.author?.login.orEmpty()
        val expanded = remember(login) { mutableStateOf(false) }
        @Suppress("UNCHECKED_CAST")
        val content = ContributorDetailContent(
            login, LocalNavController.current, range, contribution, colors, fromContributorList, truncated, personDetails,
            expanded, owner, repo, onClick as (() -> Unit)?, login.ifEmpty { Strings.localized("匿名贡献者") }, rank,
        )
        Box(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
                .background(colors.mutedBackground, RoundedCornerShape(8.dp)),
        ) { content(currentComposer, 0) }
    }
}
