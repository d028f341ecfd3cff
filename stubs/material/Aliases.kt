// Stand-in for invented type names of material3 used from Kotlin (package material): typealiases of the real types.
package material

typealias SwipeValue = androidx.compose.material3.SwipeToDismissBoxValue
typealias SwipeState = androidx.compose.material3.SwipeToDismissBoxState
typealias SnackbarController = androidx.compose.material3.SnackbarHostState
