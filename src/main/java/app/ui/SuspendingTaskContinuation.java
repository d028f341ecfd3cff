/*
 * Continuation used by SuspendingTask.execute. It records the resumed value and re-enters execute
 * with itself, so execute can read the result and label.
 */
package app.ui;

/* Continuation for suspend functions with resume data */
public final class SuspendingTaskContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SuspendingTask owner;
    public Object result;
    public int label;

    public SuspendingTaskContinuation(SuspendingTask owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept
        // when execute reads it back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
