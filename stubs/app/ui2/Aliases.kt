// Stand-in for invented names in package app.ui2 used from Kotlin: typealiases of the real types.
package app.ui2

/** androidx.compose.foundation.gestures.AnchoredDragScope (dragTo(newOffset, lastKnownVelocity)). */
typealias ScrollOffset = androidx.compose.foundation.gestures.AnchoredDragScope
