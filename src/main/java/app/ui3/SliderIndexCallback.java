/*
 * Turns a tap position into a step index and reports that index through a Function1.
 */
package app.ui3;

public final class SliderIndexCallback implements kotlin.jvm.functions.Function1 {
    public final int steps;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.ui.input.pointer.PointerInputScope scrollState;
    public final int selector;

    public SliderIndexCallback(int steps, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.input.pointer.PointerInputScope scrollState, int selector) {
        this.selector = selector;
        this.steps = steps;
        this.callback = callback;
        this.scrollState = scrollState;
    }

    // Maps the horizontal touch position to a step index within [0, steps - 1].
    @Override
    public final Object invoke(Object p) {
        Object result = zb.z_2.a;
        androidx.compose.ui.input.pointer.PointerInputScope scrollState = this.scrollState;
        kotlin.jvm.functions.Function1 callback = this.callback;
        int steps = this.steps;
        androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) p;
        int selKey = this.selector;

        // Both selector branches compute the same result, and nothing is reported when steps is 0
        // or less, which also avoids dividing by zero.
        if (selKey != 0) {
            if (steps > 0) {
                // x is the float stored in the upper 32 bits of the packed Offset, and the divisor
                // is the upper 32 bits of the packed size spread over steps equal cells. Example:
                // size 300, steps 5 and x 130 give cells of 60 and index 2, which goes through
                // ac.n_2.t with 0 and 4 before reaching the callback.
                float width = Float.intBitsToFloat((int) (position.getPackedValue() >> 32));
                int height = (int) (r3.PointerInputScopes.size(scrollState) >> 32);
                float spacing = SliderDefaults.thumbSize;
                width /= ((float) height / steps);
                int index = (int) width;
                callback.invoke(ac.n_2.t(index, 0, steps - 1));
            }
        } else {
            if (steps > 0) {
                float width = Float.intBitsToFloat((int) (position.getPackedValue() >> 32));
                int height = (int) (r3.PointerInputScopes.size(scrollState) >> 32);
                float spacing = SliderDefaults.thumbSize;
                width /= ((float) height / steps);
                int index = (int) width;
                callback.invoke(ac.n_2.t(index, 0, steps - 1));
            }
        }

        return result;
    }
}
