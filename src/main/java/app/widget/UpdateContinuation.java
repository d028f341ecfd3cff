/*
 * Continuation frame for WidgetRenderer.L laid out like RenderContinuation: it keeps context and
 * index across suspension. On resume it stores the result, sets the sign bit of label and calls L
 * with itself.
 */
package app.widget;

import android.content.Context;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public Context context;
    public int index;

    public final app.widget.WidgetRenderer owner;

    public UpdateContinuation(app.widget.WidgetRenderer widgetRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        return this.owner.L(null, this);
    }
}
