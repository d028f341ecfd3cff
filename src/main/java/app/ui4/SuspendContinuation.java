/*
 * Resumption frame for a suspending call on collector. It records the resumed value in result,
 * sets the sign bit of label, and re-enters collector.a with null and itself.
 */
package app.ui4;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ad.m_2 collector;
    public int label;
    public Object result;

    public SuspendContinuation(ad.m_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.a(null, this);
    }
}
