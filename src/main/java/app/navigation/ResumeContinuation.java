/*
 * Resumes a suspended Strings.runPending call. invokeSuspend stores the result, sets the sign bit
 * of state, and re-enters runPending with a null argument and this object. It then returns the
 * suspended marker no matter what runPending returned.
 */
package app.navigation;

import app.text.Strings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Strings.runPending(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
