/*
 * Continuation for ReviewDialogs.refresh. It holds a background task, a cache, a callback, item
 * lists, the resume result and a label. On resume it sets the label's sign bit and calls refresh
 * with null arguments and itself as the continuation.
 */
package app.ui4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class RefreshContinuation extends ContinuationImpl {
    public ReviewSuspendLambda backgroundTask;
    public List cache;
    public int label;
    public Function0 onBack;
    public ArrayList onRefresh;
    public List items;
    public Object result;

    public RefreshContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReviewDialogs.refresh(null, null, null, null, null, this);
    }
}
