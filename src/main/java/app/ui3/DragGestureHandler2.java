/*
 * Pointer-input handler that multiplies the screen density by a fixed scale and starts one of two
 * gesture detectors, chosen by kind. The index, callback and scaled density are bundled into the
 * listener objects it builds. A suspended detector result is passed back to the caller; any other
 * result becomes Unit.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.x7_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class DragGestureHandler2 implements PointerInputEventHandler {

    public final float scale;

    public final int index;

    public final Function1 callback;

    // Selects which gesture detector invoke() runs.
    public final int kind;

    public DragGestureHandler2(float f, int i, Function1 function1, int i2) {
        this.kind = i2;
        this.scale = f;
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(PointerInputScope obj, Continuation obj2) {
        switch (this.kind) {
            case 0:
                PointerInputScope measureResult = obj;
                // The density is scaled first, so density 2.0 and scale 1.5 give 3.0 for both
                // listeners.
                float density = measureResult.getDensity() * this.scale;
                int i = this.index;
                Function1 function1 = this.callback;
                // Both MeasuredSizeCallback instances get the same arguments and differ only in
                // their final flag, 0 or 1.
                Object measuredSizeCallback = e1.z3.e(measureResult, null, new MeasuredSizeCallback(i, function1, density, measureResult, 0), new MeasuredSizeCallback(i, function1, density, measureResult, 1), obj2, 5);
                // Passing the suspension marker through lets the coroutine resume later instead of
                // finishing early.
                return measuredSizeCallback == CoroutineSingletons.COROUTINE_SUSPENDED ? measuredSizeCallback : Unit.INSTANCE;
            // Every kind other than 0 takes this branch.
            default:
                PointerInputScope measureResult2 = obj;
                float density2 = measureResult2.getDensity() * this.scale;
                Object dragGestures = e1.b1_2.g(measureResult2, new x7_2(this.index, this.callback, density2, measureResult2), obj2);
                return dragGestures == CoroutineSingletons.COROUTINE_SUSPENDED ? dragGestures : Unit.INSTANCE;
        }
    }
}
