// Stand-in for the invented name app.ui2.PointerGestures: detectTapGestures of androidx.compose.foundation.gestures
// in R8's $default form without the onPress slot (R8 dropped it: always the default) and with the continuation
// before the mask, handing on to the real one.
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

object PointerGestures {
    /** detectTapGestures through e1.z3.e (the same arguments and mask). */
    @JvmStatic fun detect(
        scope: PointerInputScope, onDoubleTap: Function1<Offset, Any?>?, onLongPress: Function1<Offset, Any?>?,
        onTap: Function1<Offset, Any?>?, continuation: Continuation<Unit>, mask: Int,
    ): Any? = e1.z3.e(scope, onDoubleTap, onLongPress, onTap, continuation, mask)
}
