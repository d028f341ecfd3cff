/*
 * Continuation for ProfileComposables.fetchAllTags. It holds the owner, repo, an item list, a
 * refresh flag and an index along with the resume result and label. On resume it sets the label's
 * sign bit and calls fetchAllTags again with itself.
 */
package app.ui4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ListLoadContinuation extends ContinuationImpl {
    public String owner;
    public String repo;
    public ArrayList items;
    public boolean refresh;
    public int index;
    public Object result;
    public int label;

    public ListLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileComposables.fetchAllTags(null, null, false, this);
    }
}
