// Stand-in for invented names in package pipeline used from Kotlin: foundation's AnchoredDraggableState under the
// name Pipeline, and its private dragTarget setter as setTarget (read through reflection: a plain stand-in that
// serves only library case 1 of app/ui/ActionCoroutine.kt, anchoredDrag, which the app never runs).
package pipeline

/** androidx.compose.foundation.gestures.AnchoredDraggableState */
typealias Pipeline = androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>

/** AnchoredDraggableState.dragTarget = value (a private member of the library). */
fun androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>.setTarget(value: Any?) {
    val setter = androidx.compose.foundation.gestures.AnchoredDraggableState::class.java
        .getDeclaredMethod("setDragTarget", Any::class.java)
    setter.isAccessible = true
    setter.invoke(this, value)
}
