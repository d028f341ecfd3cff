package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import com.pelbevex.data.Comparison
import compiled.composed

/**
 * The comparison's summary item (ActionCallback kind 0, as [accountListItem] draws it): how the head stands to the
 * base with the tabs over [items] (the changed files), the chosen tab written back into [selected]. [kind] is the
 * lambda's id; 1 is the one built.
 */
class ComparisonRow(
    private val comparison: Comparison,
    private val items: List<*>,
    private val selected: MutableIntState,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        ProfileComposables.showComparison(comparison, items.size, selected.intValue, { selected.intValue = it })
    }
}
