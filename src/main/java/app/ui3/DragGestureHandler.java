package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Starts drag handling on the pointer scope, with DragHandler receiving the start point and the
 * three states it uses.
 */
public final class DragGestureHandler implements PointerInputEventHandler {
    public final float startX;
    public final float startY;
    public final g2.e1_2 offsetState;
    public final g2.e1_2 widthState;
    public final g2.e1_2 heightState;

    public DragGestureHandler(
            float startX,
            float startY,
            g2.e1_2 offsetState,
            g2.e1_2 widthState,
            g2.e1_2 heightState) {
        this.startX = startX;
        this.startY = startY;
        this.offsetState = offsetState;
        this.widthState = widthState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(r3.y_2 scope, dc.c_2 continuation) {
        DragHandler handler = new DragHandler(
                this.startX,
                this.startY,
                this.offsetState,
                this.widthState,
                this.heightState);
        Object result = e1.b1_2.f(
                scope,
                new c2.b1_2(20),
                new a2.d0_2(28),
                new a2.d0_2(28),
                handler,
                continuation);

        // A suspension marker is passed up unchanged, so the caller can resume the coroutine
        // later.
        if (result == ec.a_2.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return zb.z_2.a;
        }
    }
}
