// Stand-in for invented type names of material3 used from Kotlin (package material): typealiases of the real types,
// and extension properties for the internal members the code reads (ColorScheme.defaultTopBarColors =
// defaultTopAppBarColorsCached).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

typealias SwipeValue = androidx.compose.material3.SwipeToDismissBoxValue
typealias SwipeState = androidx.compose.material3.SwipeToDismissBoxState
typealias SnackbarController = androidx.compose.material3.SnackbarHostState
typealias TopBarColors = androidx.compose.material3.TopAppBarColors

/** ColorScheme.defaultTopAppBarColorsCached: the default top app bar colours, built once per scheme. */
var androidx.compose.material3.ColorScheme.defaultTopBarColors: androidx.compose.material3.TopAppBarColors?
    get() = defaultTopAppBarColorsCached
    set(value) { defaultTopAppBarColorsCached = value }
