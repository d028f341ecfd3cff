/*
 * Keeps the state of a suspended ApiUtilsKt.loadUser call, namely the Api2 handle and the last
 * result, so that call can resume.
 */
package app.nav;

import app.dispatch.ApiUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserLoadContinuation extends ContinuationImpl {
    public Api2 api;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, then loadUser is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return ApiUtilsKt.loadUser((Api2) null, (String) null, this);
    }

    public UserLoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
