/*
 * Continuation frame for the suspending WidgetRenderer.L. label and result record where execution
 * resumes, while context and index keep their values across suspension. On resume it stores the
 * result and calls L again with itself.
 */
package app.widget;

import android.content.Context;

public final class RenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public Context context;
    public int index;

    public final app.widget.WidgetRenderer owner;

    public RenderContinuation(app.widget.WidgetRenderer widgetRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Setting the sign bit marks the frame as resumed, so L can tell a resume from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.L(null, this);
    }
}
