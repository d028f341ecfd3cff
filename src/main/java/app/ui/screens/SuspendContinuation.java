/*
 * Resumption step for Content2.awaitGesture: invokeSuspend stores the result in s, sets the top
 * bit of label and re-enters awaitGesture with three null arguments and this continuation.
 */
package app.ui.screens;

import coroutines.Continuation;

import pointer.AwaitScope;
import pointer.PointerEventData;

import selection.DragObserver;

public final class SuspendContinuation extends suspension.ContinuationImpl {
    public int label;
    public Object s;
    public PointerEventData this$0;
    public DragObserver parent;
    public AwaitScope result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.s = obj;
        // The OR with Integer.MIN_VALUE keeps the lower bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return Content2.awaitGesture(null, null, null, this);
    }
}
