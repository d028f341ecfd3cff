// Stand-in for R8's name e1.b1_2: statics of androidx.compose.foundation.gestures' drag detectors
// (DragGestureDetectorKt), each handing on to the real one.
package e1

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object b1_2 {
    /** detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag) */
    @JvmStatic
    suspend fun f(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)

    /** detectHorizontalDragGestures(onHorizontalDrag = onDrag), the other callbacks at their defaults (R8 dropped them) */
    @JvmStatic
    suspend fun g(scope: PointerInputScope, onDrag: (PointerInputChange, Float) -> Unit) =
        scope.detectHorizontalDragGestures(onHorizontalDrag = onDrag)
}
