/*
 * Maps a pointer position to one of count slots across a measured width and passes that index to
 * callback. The x coordinate is taken from the high 32 bits of the Offset's packed value as float
 * bits. The length is the high 32 bits of the size value, taken as an int. Both kind branches do
 * the same work.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class MeasuredSizeCallback implements Function1 {
    public final int kind;
    public final int count;
    public final Function1 callback;
    public final float offset;
    public final PointerInputScope constraints;

    public MeasuredSizeCallback(int count, Function1 callback, float offset, PointerInputScope constraints, int kind) {
        this.kind = kind;
        this.count = count;
        this.callback = callback;
        this.offset = offset;
        this.constraints = constraints;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        Offset scope = (Offset) p0;
        switch (i) {
            case 0: {
                // With a count of zero or less, the callback is not called at all; only Unit is
                // returned.
                if (this.count > 0) {
                    float axis = Float.intBitsToFloat((int) (scope.getPackedValue() >> 32));
                    float len = (int) (r3.PointerInputScopes.size(this.constraints) >> 32);
                    // The position, the stored offset, the length and the count together give the
                    // index that callback receives.
                    Integer index = ValueBubble.nearestIndex(axis, this.offset, len, this.count);
                    this.callback.invoke(index);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.count > 0) {
                    float axis = Float.intBitsToFloat((int) (scope.getPackedValue() >> 32));
                    float len = (int) (r3.PointerInputScopes.size(this.constraints) >> 32);
                    Integer index = ValueBubble.nearestIndex(axis, this.offset, len, this.count);
                    this.callback.invoke(index);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
