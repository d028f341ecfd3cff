/*
 * Semantics block that records a HandleInfo under HandleSemantics.handleInfoKey, with isStart
 * choosing SelectionStart or SelectionEnd and isLeft choosing the Left or Right anchor.
 */
package app.ui.screens;

import functions.Function1;

import lang.Unit;

import selection.HandleType;

import semantics.SemanticsReceiver;

public final class SelectionHandler implements Function1 {
    public final OffsetSource first;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionHandler(OffsetSource offsetSource, boolean z, boolean z2) {
        this.first = offsetSource;
        this.isStart = z;
        this.isLeft = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver receiver = (SemanticsReceiver) obj;
        // The offset is read from the source each time the block runs, not at construction, so the
        // recorded position follows later changes.
        long offset = this.first.currentOffset();
        // the last argument is false only when the offset equals the packed (NaN, NaN) value
        receiver.set(HandleSemantics.handleInfoKey, new HandleInfo(this.isStart ? HandleType.SelectionStart : HandleType.SelectionEnd, offset, this.isLeft ? HandleAnchor.Left : HandleAnchor.Right, (offset & 0x7fffffff7fffffffL) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
