/*
 * Keeps the suspended state of PagedSource.requestPage, such as the page, count and load kind, in
 * fields that call can read back when it resumes.
 */
package app.nav;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int count;
    public LoadType kind;
    public int page;
    public Object result;
    public final PagedSource source;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption before re-entering requestPage
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.requestPage(0, 0, (LoadType) null, this);
    }

    public RetryContinuation(PagedSource pagedSource, ContinuationImpl continuation) {
        super(continuation);
        this.source = pagedSource;
    }
}
