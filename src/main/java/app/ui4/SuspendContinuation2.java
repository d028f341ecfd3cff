/*
 * Continuation frame for the suspending StarListBatch.collectBatch. It keeps the resume result,
 * the state-machine label and three MutableState slots across a suspension, and re-enters
 * collectBatch with itself when resumed.
 */
package app.ui4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public MutableState state1;
    public MutableState state2;
    public MutableState state3;

    public SuspendContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return StarListBatch.collectBatch(null, null, null, null, this);
    }
}
