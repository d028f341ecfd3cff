/*
 * Resumes a suspended WidgetSession.sync call. invokeSuspend saves the result, sets the sign bit
 * of state, and calls sync on the held session with null arguments and this object, returning
 * whatever sync returns.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public WidgetSession pending;
    public final WidgetSession session;
    public Object result;
    public int state;

    public SyncContinuation(WidgetSession widgetSession, ContinuationImpl continuation) {
        super(continuation);
        this.session = widgetSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return WidgetSession.sync(this.session, null, null, this);
    }
}
