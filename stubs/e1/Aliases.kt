// Stand-in for R8's package e1 (androidx.compose.foundation.gestures) as used from Kotlin: each minified type as a
// typealias of the real type, and its minified members as extensions handing on to the real ones. The members of
// AnchoredDraggableState that the library keeps private (the offset and settled-value state holders, the
// current-value setter) are plain stand-ins reached through reflection: they serve only library case 1 of
// pipeline/CommentSubmitCoroutine.kt (the end of AnchoredDraggableState.anchoredDrag), which the app never runs.
package e1

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** androidx.compose.foundation.gestures.AnchoredDraggableState */
typealias p_2 = AnchoredDraggableState<Any?>

private fun p_2.privateField(name: String): Any? =
    AnchoredDraggableState::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)

/** AnchoredDraggableState.anchors (R8: e()). */
fun p_2.e(): DraggableAnchors<Any?> = anchors

/** The state holder of AnchoredDraggableState.settledValue (private in the library; R8: field e). */
@Suppress("UNCHECKED_CAST")
val p_2.e: MutableState<Any?> get() = privateField("settledValue\$delegate") as MutableState<Any?>

/** The state holder of AnchoredDraggableState.offset (private in the library; R8: field i). */
val p_2.i: MutableFloatState get() = privateField("offset\$delegate") as MutableFloatState

/** AnchoredDraggableState.currentValue = value (a private setter in the library; R8: j(value)). */
fun p_2.j(value: Any?) {
    AnchoredDraggableState::class.java.getDeclaredMethod("setCurrentValue", Any::class.java)
        .also { it.isAccessible = true }.invoke(this, value)
}

/** DraggableAnchors.closestAnchor(position) (R8: a(position)). */
fun DraggableAnchors<Any?>.a(position: Float): Any? = closestAnchor(position)

/** DraggableAnchors.positionOf(anchor) (R8: c(anchor)). */
fun DraggableAnchors<Any?>.c(anchor: Any?): Float = positionOf(anchor)
