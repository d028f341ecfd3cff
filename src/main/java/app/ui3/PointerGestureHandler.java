/*
 * Supplies a pointer-input handler whose gesture handling is picked by kind. A kind of zero builds
 * two SliderIndexCallback instances, variants 0 and 1, from the same index, handler and scope and
 * passes both to e1.z3.e. Any other kind passes them to e1.b1_2.g inside an a1.o1_2 object.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final kotlin.jvm.functions.Function1 handler;
    public final int index;

    public PointerGestureHandler(int index, int kind, kotlin.jvm.functions.Function1 handler) {
        this.kind = kind;
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        int index;
        kotlin.jvm.functions.Function1 handler;
        if (this.kind != 0) {
            handler = this.handler;
            Object obj = e1.b1_2.g(scope, new a1.o1_2(this.index, handler, scope), continuation);
            // When the call suspends, the suspension marker is returned so the coroutine machinery
            // resumes it later; a finished result is replaced with the value zb.z_2.a.
            if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                obj = zb.z_2.a;
                return obj;
            }
            return obj;
        }
        index = this.index;
        handler = this.handler;
        Object obj2 = e1.z3.e(scope, null, new SliderIndexCallback(index, handler, scope, 0), new SliderIndexCallback(index, handler, scope, 1), continuation, 5);
        if (obj2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = zb.z_2.a;
            return obj2;
        }
        return obj2;
    }
}
