/*
 * Resumes a suspended WidgetWorker.retry call. Besides the result and state, it has slots for a
 * context, a SessionRequest, a caught Throwable and a label. invokeSuspend records the result,
 * sets the sign bit of state, and calls retry on the owner with null, 0 and this object.
 */
package app.navigation;

import android.content.Context;

import app.widget.WidgetWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Context context;
    public final WidgetWorker owner;
    public SessionRequest request;
    public Throwable error;
    public Object result;
    public int label;
    public int state;

    public RetryContinuation(WidgetWorker widgetWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = widgetWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.retry(null, 0, this);
    }
}
