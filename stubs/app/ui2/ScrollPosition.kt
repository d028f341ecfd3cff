// Stand-in for the invented name app.ui2.ScrollPosition: an anchored-drag state of a library (not identified: the
// target and current values kept in snapshot states, the last velocity, the drag scope, the anchors, settle). A plain
// stand-in with the members called: it serves only library case 2 of app/ui/ActionCoroutine.kt, which the app never
// runs.
package app.ui2

import androidx.compose.foundation.gestures.DraggableAnchors

abstract class ScrollPosition {
    abstract val targetState: Any?
    abstract val currentState: Any?
    abstract val velocityState: Any?
    abstract val dragScope: Any?
    abstract val anchors: DraggableAnchors<Any?>
    abstract val origin: Any?

    abstract fun settle(target: Any?)
}
