// Stand-in for R8's package r3 (androidx.compose.ui.input.pointer) in Kotlin: its minified types as typealiases of
// the real ones, and their minified members as extensions handing on to the real members.
package r3

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType

typealias k0_2 = AwaitPointerEventScope
typealias y_2 = PointerInputScope
typealias u_2 = PointerInputChange
typealias m_2 = PointerEventPass
typealias n_2 = PointerEventTimeoutCancellationException

/** PointerInputChange.type as R8's int: 1 Touch, 2 Mouse, 3 Stylus, 4 Eraser, 0 Unknown */
val PointerInputChange.i: Int get() = when (type) {
    PointerType.Touch -> 1
    PointerType.Mouse -> 2
    PointerType.Stylus -> 3
    PointerType.Eraser -> 4
    else -> 0
}

/** PointerInputChange.consume() */
fun PointerInputChange.a() = consume()
