package app.widget;

public final class SuspendContinuation extends fc.c_2 {

    public Object result;
    public int label;

    public String key;

    public SuspendContinuation(dc.c_2 continuation) {
        super(continuation);
    }

    /**
     * Marks the resume with the sign bit and reenters loadWidget, which reads state from this.
     */
    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        return WidgetUiKt.loadWidget(null, null, this);
    }
}
