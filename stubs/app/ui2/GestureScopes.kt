// Stand-in for the invented name app.ui2.GestureScopes: the static detectTapGestures$default of
// androidx.compose.foundation.gestures.TapGestureDetectorKt as runScoped (R8 dropped the onPress argument; a set
// mask bit 1 onDoubleTap, 2 onLongPress means the real default), handing on to the real one.
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object GestureScopes {
    @JvmStatic fun runScoped(
        scope: PointerInputScope, onDoubleTap: Function1<Any?, Any?>?, onLongPress: Function1<Any?, Any?>?,
        onTap: Function1<Any?, Any?>, continuation: Continuation<Unit>, mask: Int,
    ): Any? = suspend {
        scope.detectTapGestures(
            onDoubleTap = if (mask and 1 != 0 || onDoubleTap == null) null else { offset -> onDoubleTap(offset) },
            onLongPress = if (mask and 2 != 0 || onLongPress == null) null else { offset -> onLongPress(offset) },
            onTap = { offset -> onTap(offset) },
        )
    }.startCoroutineUninterceptedOrReturn(continuation)
}
