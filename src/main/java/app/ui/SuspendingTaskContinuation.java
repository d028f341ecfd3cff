package app.ui;

/* Continuation for suspend functions with resume data */
public final class SuspendingTaskContinuation extends fc.c_2 {
    public final SuspendingTask owner;
    public Object result;
    public int label;

    public SuspendingTaskContinuation(SuspendingTask owner, fc.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so execute continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
