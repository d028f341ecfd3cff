// Stand-in for invented names of package app.semantics used from Kotlin: SemanticsReceiver is
// androidx.compose.ui.semantics.SemanticsPropertyReceiver, ProgressInfo is ProgressBarRangeInfo.
package app.semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias ProgressInfo = androidx.compose.ui.semantics.ProgressBarRangeInfo
