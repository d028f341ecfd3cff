// Stand-in for R8's package a0 (androidx.compose.foundation.gestures: its g_2 is AnchoredDraggable's state holder) as
// used from Kotlin. m_2 is cast once, in app/ui/ScreenLambda.kt kind 24 (named listState there and handed to
// IssueViews.issueRow), a kind no caller in the tree builds: taken as the package's list-scrolling state type,
// ScrollableState; not confirmed against a use.

package a0

/** ScrollableState (unconfirmed, see above). */
typealias m_2 = androidx.compose.foundation.gestures.ScrollableState
