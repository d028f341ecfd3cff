/*
 * Holds the block and continuation that ActionInvoker kind 0 uses. On failure it resumes the
 * continuation with a failure result, and it does nothing once reset has cleared the continuation.
 */
package app.state;

import async.SuspendableContinuation;

import functions.Function1;

import results.ResultUtils;

import suspension.FailureCallback;

public final class SuspendableCallback extends FailureCallback {
    public SuspendableContinuation continuation;
    public Function1 block;

    @Override
    public final void reset() {
        this.block = null;
        this.continuation = null;
    }

    @Override
    public final void onFailure(Throwable th) {
        SuspendableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(ResultUtils.createFailure(th));
        }
    }
}
