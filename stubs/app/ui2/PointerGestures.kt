// Stand-in for the invented name app.ui2.PointerGestures: detectTapGestures of androidx.compose.foundation.gestures
// in R8's $default form without the onPress slot (R8 dropped it: always the default) and with the continuation
// before the mask, handing on to the real one.
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object PointerGestures {
    /** detectTapGestures(onDoubleTap, onLongPress, onTap); a set [mask] bit 1 onDoubleTap, 2 onLongPress, 8 onTap means the default (none). */
    @JvmStatic fun detect(
        scope: PointerInputScope, onDoubleTap: Function1<Offset, Any?>?, onLongPress: Function1<Offset, Any?>?,
        onTap: Function1<Offset, Any?>?, continuation: Continuation<Unit>, mask: Int,
    ): Any? = suspend {
        scope.detectTapGestures(
            onDoubleTap = if (mask and 1 != 0 || onDoubleTap == null) null else { offset -> onDoubleTap(offset) },
            onLongPress = if (mask and 2 != 0 || onLongPress == null) null else { offset -> onLongPress(offset) },
            onTap = if (mask and 8 != 0 || onTap == null) null else { offset -> onTap(offset) },
        )
    }.startCoroutineUninterceptedOrReturn(continuation)
}
