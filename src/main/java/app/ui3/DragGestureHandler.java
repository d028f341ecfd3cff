/*
 * A pointer input handler that, on each invocation, builds a DragHandler from the captured start
 * point and the offset, width and height states. It then hands that DragHandler, together with the
 * pointer scope, to e1.b1_2.f.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.MutableState;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final float startX;
    public final float startY;
    public final MutableState offsetState;
    public final MutableState widthState;
    public final MutableState heightState;

    public DragGestureHandler(
            float startX,
            float startY,
            MutableState offsetState,
            MutableState widthState,
            MutableState heightState) {
        this.startX = startX;
        this.startY = startY;
        this.offsetState = offsetState;
        this.widthState = widthState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        DragHandler handler = new DragHandler(
                this.startX,
                this.startY,
                this.offsetState,
                this.widthState,
                this.heightState);
        // Three fresh helper objects are built on every call and passed ahead of the handler; the
        // continuation goes last so that e1.b1_2.f can suspend this coroutine.
        Object result = e1.b1_2.f(
                scope,
                new c2.b1_2(20),
                new a2.d0_2(28),
                new a2.d0_2(28),
                handler,
                continuation);

        // COROUTINE_SUSPENDED must be returned unchanged so the caller knows to wait; any finished
        // result is replaced with Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return zb.z_2.a;
        }
    }
}
