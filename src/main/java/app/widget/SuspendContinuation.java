/*
 * Continuation frame for WidgetUiKt.loadWidget that keeps the resume result, label and a key
 * across suspension and calls loadWidget again with itself when resumed.
 */
package app.widget;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public String key;

    public SuspendContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        return WidgetUiKt.loadWidget(null, null, this);
    }
}
