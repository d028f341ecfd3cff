// Stand-in for the invented name app.ui2.SettleCollector: the block an anchored drag state runs when it settles at a
// target (a suspend lambda of material3/foundation, internal, in its compiled form: scope, anchors, target and the
// continuation), made of the drag state, an animation spec and R8's continuation slot. A plain stand-in that does
// nothing: it serves only library case 21 of app/ui/screens/SuspendTask.kt, which the app never runs.
package app.ui2

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.coroutines.Continuation

class SettleCollector(
    @JvmField val state: Any?,
    @JvmField val animationSpec: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function4<AnchoredDragScope, DraggableAnchors<Any?>, Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: AnchoredDragScope, anchors: DraggableAnchors<Any?>, target: Any?, continuation: Continuation<Unit>): Any? = Unit
}
