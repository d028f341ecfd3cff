// Stand-in for the invented name app.ui2.PointerScopes: awaitEachGesture running detectTransformGestures' loop
// (ScopeBlock), as R8 inlined it; hands on to the real androidx.compose.foundation.gestures.detectTransformGestures.
package app.ui2;

import androidx.compose.foundation.gestures.TransformGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

public final class PointerScopes {
    private PointerScopes() {}

    /** detectTransformGestures(panZoomLock = false, onGesture = block.onGesture) */
    public static Object launchBlock(PointerInputScope scope, ScopeBlock block, Continuation continuation) {
        return TransformGestureDetectorKt.detectTransformGestures(scope, false, block.onGesture, continuation);
    }
}
