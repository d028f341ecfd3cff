// Stand-in for the invented name app.semantics.SemanticsKeys: the keys of androidx.compose.ui.semantics.SemanticsProperties
// its callers read, each handing on to the real one.
package app.semantics

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemanticsKeys {
    /** SemanticsProperties.ProgressBarRangeInfo */
    @JvmField
    val progressInfo: SemanticsPropertyKey<ProgressBarRangeInfo> = SemanticsProperties.ProgressBarRangeInfo
}
