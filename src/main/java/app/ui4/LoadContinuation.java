package app.ui4;

import com.pelbevex.data.ApiException;

/**
 * Continuation that resumes ApiRequests.load after a suspension point.
 */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object resumeState;
    public int label;
    public boolean result;
    public String retry;

    @Override
    public final Object invokeSuspend(Object object) {
        this.resumeState = object;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; on resumption the real values come from
        // this continuation.
        return ApiRequests.load(null, null, null, false, null, this);
    }

    public LoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
