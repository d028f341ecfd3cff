/*
 * Pointer callbacks that feed one DragHandler. Kinds 0 and 1 forward each change's position delta
 * to onDrag and consume it; any other kind treats the argument as an Offset and starts a drag
 * there with standard selection adjustment.
 */
package app.ui.screens;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerEventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function1 {
    public final int kind;
    public final gestures.DragHandler target;

    public ValueCallback(gestures.DragHandler t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PointerInputChange l = (PointerInputChange) obj;
                long h = PointerEventKt.positionChange(l);
                this.target.onDrag(h);
                // Consuming the change after forwarding it keeps other pointer handlers from
                // acting on the same movement.
                l.consume();
                break;
            }
            case 1: {
                PointerInputChange l = (PointerInputChange) obj;
                long h = PointerEventKt.positionChange(l);
                this.target.onDrag(h);
                l.consume();
                break;
            }
            default: {
                // The packed long holds both coordinates of the start point.
                long position = ((androidx.compose.ui.geometry.Offset) obj).getPackedValue();
                androidx.compose.foundation.text.selection.SelectionAdjustment mode = DragModes.STANDARD;
                this.target.onStart(position, mode);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
