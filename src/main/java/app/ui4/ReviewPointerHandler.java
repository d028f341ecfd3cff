/*
 * Starts pointer-input handling of one of two kinds picked by index, and shares the items list and
 * an int state with the callback object it creates. Index 0 passes an ActionCallback with tag 1 to
 * e1.z3.e, and any other index passes a c2.w_2 with tag 19 to e1.b1_2.g.
 */
package app.ui4;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;

import java.util.List;

public final class ReviewPointerHandler implements PointerInputEventHandler {
    public final List items;
    public final androidx.compose.runtime.MutableIntState pointerState;
    public final int index;

    public ReviewPointerHandler(List list, androidx.compose.runtime.MutableIntState state, int i) {
        this.index = i;
        this.items = list;
        this.pointerState = state;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (index) {
            case 0:
                Object result = e1.z3.e(pointerInputScope, null, null, new ActionCallback(pointerInputScope, items, pointerState, 1), continuation, 7);
                // If the call suspended, its COROUTINE_SUSPENDED marker is returned so the caller
                // suspends too. Any other result is replaced with Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                Object result2 = e1.b1_2.g(pointerInputScope, new c2.w_2(pointerInputScope, items, pointerState, 19), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
        }
    }
}
