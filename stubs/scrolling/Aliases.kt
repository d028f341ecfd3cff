// Stand-in for the invented name scrolling.ScrollHandle: foundation's ScrollScope, the scope a scroll animation
// scrolls by (library case 4 of actions/ToggleFavoriteAction.kt).
package scrolling

typealias ScrollHandle = androidx.compose.foundation.gestures.ScrollScope
