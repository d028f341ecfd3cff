/*
 * A suspend lambda with three behaviours chosen by selector, each finishing in one step without
 * suspending. Selector 0 writes false to a MutableState when the captured flag is false, and
 * selector 1 copies the captured flag into the MutableState. The TooltipState form dismisses the
 * tooltip when the Boolean it is invoked with is false. invoke builds a fresh instance through
 * create, runs invokeSuspend on it directly and returns Unit rather than a suspension marker.
 */
package app.ui3;

import app.ui4.TwoFactorScreensKt;
import androidx.compose.runtime.MutableState;

public final class CoroutineSetState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int selector;
    /**
     * Holds a MutableState for selectors 0 and 1 and a TooltipState for any other selector;
     * invokeSuspend casts it by selector, so constructor and selector must match.
     */
    public final Object state;
    /**
     * Not final because the TooltipState form receives its flag only after construction, inside
     * create.
     */
    public boolean value;

    /**
     * Fixes selector to 2; value stays false until create copies the invocation argument into it.
     */
    public CoroutineSetState(androidx.compose.material3.TooltipState hostState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.selector = 2;
        this.state = hostState;
    }

    /**
     * flag becomes the selector, so only 0 or 1 fit the MutableState this constructor stores; any
     * other value would send invokeSuspend down the TooltipState cast.
     */
    public CoroutineSetState(boolean value, MutableState state, kotlin.coroutines.Continuation continuation, int flag) {
        super(2, continuation);
        this.selector = flag;
        this.value = value;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Selectors 0 and 1 copy the captured flag into the new instance and ignore the argument;
        // the default branch takes its flag from the argument, which must be a Boolean.
        switch (this.selector) {
            case 0:
                return new CoroutineSetState(this.value, (MutableState) this.state, continuation, 0);
            case 1:
                return new CoroutineSetState(this.value, (MutableState) this.state, continuation, 1);
            default:
                {
                    CoroutineSetState inst = new CoroutineSetState((androidx.compose.material3.TooltipState) this.state, continuation);
                    inst.value = (Boolean) value;
                    return inst;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.selector) {
            case 0:
                {
                    // For selectors 0 and 1 the first argument must be a CoroutineScope or the
                    // cast throws; create does not read it.
                    CoroutineSetState inst = (CoroutineSetState) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
                    kotlin.Unit result = zb.z_2.a;
                    inst.invokeSuspend(result);
                    return result;
                }
            case 1:
                {
                    CoroutineSetState inst = (CoroutineSetState) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
                    kotlin.Unit result = zb.z_2.a;
                    inst.invokeSuspend(result);
                    return result;
                }
            default:
                {
                    // Unboxing throws on a null argument before create runs.
                    Boolean flag = (Boolean) value;
                    flag.booleanValue();
                    CoroutineSetState inst = (CoroutineSetState) create(flag, (kotlin.coroutines.Continuation) continuation);
                    kotlin.Unit result = zb.z_2.a;
                    inst.invokeSuspend(result);
                    return result;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int sel = this.selector;
        kotlin.Unit result = zb.z_2.a;
        Object target = this.state;
        switch (sel) {
            case 0:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    td.j_2.i(value);
                    // Example: with value true nothing is written and the state keeps what it
                    // held; with false the state becomes Boolean.FALSE.
                    if (!this.value) {
                        MutableState state = (MutableState) target;
                        int idx = FormControls.defaultIndex;
                        state.setValue(Boolean.FALSE);
                    }
                    return result;
                }
            case 1:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    td.j_2.i(value);
                    MutableState state = (MutableState) target;
                    Boolean val = this.value;
                    MutableState message = TwoFactorScreensKt.pendingMessage;
                    state.setValue(val);
                    return result;
                }
            default:
                {
                    kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    td.j_2.i(value);
                    if (!this.value) {
                        ((androidx.compose.material3.TooltipState) target).dismiss();
                    }
                    return result;
                }
        }
    }
}
