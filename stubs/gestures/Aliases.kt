// Stand-in for invented names of androidx.compose.foundation.gestures types that Kotlin code imports from package
// gestures: typealiases of the real types.
package gestures

/** androidx.compose.foundation.gestures.FlingBehavior */
typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior
