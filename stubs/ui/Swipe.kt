// Stand-in for the invented names ui.SwipeController and ui.SwipeSide used from Kotlin: material3's
// SwipeToDismissBoxState and SwipeToDismissBoxValue, as typealiases of the real types.
package ui

/** material3 SwipeToDismissBoxState (the swipe-to-dismiss row's state, reset after a handled swipe). */
typealias SwipeController = androidx.compose.material3.SwipeToDismissBoxState

/** material3 SwipeToDismissBoxValue (StartToEnd, EndToStart, Settled). */
typealias SwipeSide = androidx.compose.material3.SwipeToDismissBoxValue
