/*
 * Continuation frame for a suspending call to an m1.c_2 callback. It keeps the value it is resumed
 * with, plus fields for saved locals such as a label, target, array and index. When resumed, it
 * calls the callback's a method again with itself, so that call can carry on from its saved state.
 */
package app.startup;

public final class SuspendContinuation extends fc.ContinuationImpl {
    public final m1.c_2 callback;
    public Object result;
    public int resultFlags;
    public int savedLabel;
    public d3.c_2 savedTarget;
    public Object[] savedArray;
    public int savedIndex;

    public SuspendContinuation(m1.c_2 callback, fc.ContinuationImpl continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags, the usual Kotlin marker that this frame is being
        // resumed rather than entered fresh.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.callback.a(null, this);
    }
}
