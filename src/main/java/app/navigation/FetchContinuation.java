/*
 * Resumes a suspended WidgetSession.fetch call. invokeSuspend saves the result, sets the sign bit
 * of state, and re-enters fetch with null arguments and this object, which also holds the session
 * and slots for a context, loader and pending value.
 */
package app.navigation;

import android.content.Context;

import app.data.DataLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Context context;
    public DataLoader loader;
    public Object pending;
    public final WidgetSession session;
    public Object result;
    public int state;

    public FetchContinuation(WidgetSession widgetSession, ContinuationImpl continuation) {
        super(continuation);
        this.session = widgetSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return WidgetSession.fetch(this.session, null, null, this);
    }
}
