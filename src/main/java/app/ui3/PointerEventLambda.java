/*
 * Runs one of two suspend pointer routines in a PointerInputScope, picked by kind, and returns the
 * suspend outcome. Kind 0 runs PointerGestures.detect with a GraphicsLayerScale over the two
 * shared states and a ListAction built from the key text. Other kinds launch a ScopeBlock holding
 * a PointerStateLambda over both states and the key state.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import app.ui.ListAction;
import app.ui2.PointerGestures;
import app.ui2.PointerScopes;
import app.ui2.ScopeBlock;
import app.ui4.PointerStateLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer handler with two behaviors chosen by kind. The untyped key field is cast differently in
 * each: a String for kind 0 and a MutableState for any other kind.
 */
public final class PointerEventLambda implements PointerInputEventHandler {
    public final int kind;
    /**
     * Both branches hand this field and pointerState to their helpers, so whichever routine runs
     * sees the same state objects.
     */
    public final MutableFloatState scrollState;
    public final MutableState pointerState;
    public final Object key;

    /**
     * kind is stored without any check; only 0 selects the first branch.
     */
    public PointerEventLambda(MutableFloatState scrollState, MutableState pointerState, Object key, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.pointerState = pointerState;
        this.key = key;
    }

    @Override
    public java.lang.Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        switch (this.kind) {
            case 0: {
                GraphicsLayerScale graphicsLayerScale = new GraphicsLayerScale(this.scrollState, this.pointerState, 1);

                String text = (String) this.key;
                Object object = PointerGestures.detect(scope, graphicsLayerScale, null, new ListAction(text, 15), continuation, 6);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // COROUTINE_SUSPENDED must go back unchanged so the caller's coroutine is resumed
                // later; any other result from detect is replaced by Unit.
                if (object != coroutineSingletons) {
                    object = Unit.INSTANCE;
                }
                return object;
            }
            default: {
                // Any kind other than 0 lands here, so the key must be a MutableState.
                MutableState mutableState = (MutableState) this.key;
                // Uses the same two states as the kind-0 branch, adds the key state as a third,
                // and passes selector 2.
                PointerStateLambda callbacks = new PointerStateLambda(this.scrollState, this.pointerState, mutableState, 2);

                Object object = PointerScopes.launchBlock(scope, new ScopeBlock(callbacks, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (object != coroutineSingletons) {
                    object = Unit.INSTANCE;
                }
                return object == coroutineSingletons ? object : Unit.INSTANCE;
            }
        }
    }
}
