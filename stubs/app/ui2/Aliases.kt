// Stand-in for invented names in package app.ui2 used from Kotlin: typealiases of the real types.
package app.ui2

/** androidx.compose.foundation.gestures.AnchoredDragScope (dragTo(newOffset, lastKnownVelocity)). */
typealias ScrollOffset = androidx.compose.foundation.gestures.AnchoredDragScope

/** R8's name app.ui2.k2_2 (= e1.k2_2): androidx.compose.foundation.gestures.Orientation. */
typealias k2_2 = androidx.compose.foundation.gestures.Orientation

/** androidx.compose.runtime.MutableState under the invented name StateHolder. */
typealias StateHolder<T> = androidx.compose.runtime.MutableState<T>
