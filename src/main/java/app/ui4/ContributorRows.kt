package app.ui4

import androidx.compose.runtime.Composer
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributorContribution
import compiled.composed

/**
 * The row ContributorItemContent draws for one contributor: its rank, contribution, range and dates, the snapshot's
 * flags and the tap that opens the contributor. No code of the app builds that item lambda (the list that would use
 * it is not in the tree), so this entry never runs and the row it would draw is not known; it composes nothing.
 */
object ContributorRows {
    @JvmStatic
    fun contributionRow(
        rank: Int, contribution: ContributorContribution?, range: ContributionRange?, truncated: Boolean, startDate: String?,
        endDate: String?, fromContributorList: Boolean, personDetails: Boolean, onClick: Function0<*>?, composer: Composer,
        changed: Int,
    ) = composed(composer, changed) {}
}
