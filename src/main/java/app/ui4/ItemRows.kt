package app.ui4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The rows PairActionLambda draws for a label and a list state: kind 0 the full row, the others the compact one. No
 * code of the app builds that lambda (the composable that would register it is not in the tree), so these entries
 * never run and the rows they would draw are not known; each composes nothing.
 */
object ItemRows {
    @JvmStatic
    fun itemRow(label: String?, target: LazyListState?, composer: Composer, changed: Int) = composed(composer, changed) {}

    @JvmStatic
    fun itemCompact(label: String?, target: LazyListState?, composer: Composer, changed: Int) = composed(composer, changed) {}
}
