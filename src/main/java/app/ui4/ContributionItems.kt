package app.ui4

import androidx.compose.runtime.Composer
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributorContribution
import compiled.composed

/**
 * The restart entry ContributionItemLambda calls: one contribution item with its range, texts and tap. No code of
 * the app builds that lambda (the composable that would register it is not in the tree), so this entry never runs
 * and the item it would draw is not known; it composes nothing.
 */
object ContributionItems {
    @JvmStatic
    fun contributionItem(
        kind: Int, contribution: ContributorContribution?, range: ContributionRange?, highlighted: Boolean, title: String?,
        subtitle: String?, enabled: Boolean, visible: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}
}
