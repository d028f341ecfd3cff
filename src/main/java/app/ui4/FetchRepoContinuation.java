/*
 * Resumes ProfileComposables.fetchRepo after a suspension by passing this object back in as its
 * continuation.
 */
package app.ui4;

import java.util.Map;

public final class FetchRepoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Map map;
    public kotlin.jvm.functions.Function0 block;
    public int label;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is kept in result, and the top bit of stateBits is set before
        // fetchRepo is called again.
        this.stateBits |= Integer.MIN_VALUE;
        return ProfileComposables.fetchRepo(null, null, false, 0, null, null, this);
    }

    public FetchRepoContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
