/*
 * Keeps the suspended state of PagedSource.loadChunkedPages, including attempt, indexes, counts
 * and the current IntRange, in fields that call reads back when it resumes.
 */
package app.nav;

import kotlin.ranges.IntRange;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeContinuation extends ContinuationImpl {
    public int attempt;
    public int count;
    public int endIndex;
    public int loadedCount;
    public Object result;
    public IntRange ranges;
    public final PagedSource source;
    public long startIndex;
    public int label;
    public int total;
    public int offset;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, then loadChunkedPages is
        // re-entered with this continuation so it carries on from the stored fields.
        this.label |= Integer.MIN_VALUE;
        return this.source.loadChunkedPages(0, 0, this);
    }

    public ScopeContinuation(PagedSource pagedSource, ContinuationImpl continuation) {
        super(continuation);
        this.source = pagedSource;
    }
}
