/*
 * Handlers for a zoomable image that share a zoom factor and two MutableStates holding a packed
 * size or offset. Kind 0 runs on a size change: it stores the new size and clamps the stored
 * offset for the current zoom. Any other kind takes a position. Above zoom 1.05 it resets to 1
 * with a zero offset. Otherwise it zooms to 2.5 and sets an offset derived from the position.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import geometry.DrawScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.text.Regex;
import units.PackedSize;

public final class ZoomDragLambda implements Function1 {
    public final int kind;
    public final MutableState secondaryState;
    public final MutableState primaryState;
    public final MutableFloatState zoom;

    /**
     * Zoom as the last argument selects kind 0.
     */
    public ZoomDragLambda(MutableState secondary, MutableState primary, MutableFloatState zoom) {
        this.kind = 0;
        this.secondaryState = secondary;
        this.primaryState = primary;
        this.zoom = zoom;
    }

    /**
     * Zoom as the first argument selects kind 1.
     */
    public ZoomDragLambda(MutableFloatState zoom, MutableState secondary, MutableState primary) {
        this.kind = 1;
        this.zoom = zoom;
        this.secondaryState = secondary;
        this.primaryState = primary;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.unit.IntSize size = (androidx.compose.ui.unit.IntSize)arg;
                long ps = size.getPackedValue();
                this.secondaryState.setValue(PackedSize.box(ps));
                // The clamp reads the size stored on the line above, so these two writes must stay
                // in this order.
                long clamped = AvatarImage.clampOffset(this.secondaryState, ((androidx.compose.ui.geometry.Offset)this.primaryState.getValue()).getPackedValue(), this.zoom.getValue());
                this.primaryState.setValue(DrawScope.box(clamped));
                return unit;
            }
            default: {
                long posData = ((androidx.compose.ui.geometry.Offset)arg).getPackedValue();
                Regex markdownParser = AvatarImage.markdownParser;
                if (this.zoom.getValue() > 1.05f) {
                    this.zoom.setValue(1.0f);
                    this.secondaryState.setValue(DrawScope.box(0L));
                } else {
                    long ps = AvatarImage.packedValue(this.primaryState);
                    // The centre is half the stored width and height; for example, a 400 x 300
                    // size gives (200, 150).
                    float centerX = (int)(ps >> 32) / 2.0f;
                    float bp = (int)(((androidx.compose.ui.unit.IntSize)this.primaryState.getValue()).getPackedValue() & 0xFFFFFFFFL) / 2.0f;
                    // Packs the two floats as raw bits, x high and y low, the same layout the
                    // Offset values use.
                    long centerOffset = (long) Float.floatToRawIntBits(centerX) << 32 | (Float.floatToRawIntBits(bp) & 0xFFFFFFFFL);
                    this.zoom.setValue(2.5f);
                    // The offset is the centre minus the position, scaled by 1.5 and clamped for
                    // zoom 2.5; for example, centre (200, 150) and position (100, 50) give (150,
                    // 150) before clamping.
                    long translated = DrawScope.addOffsets(centerOffset, DrawScope.scaleOffset(-1.0f, posData));
                    long scaled = DrawScope.scaleOffset(1.5f, translated);
                    long clamped = AvatarImage.clampOffset(this.primaryState, scaled, 2.5f);
                    this.secondaryState.setValue(DrawScope.box(clamped));
                }
                return unit;
            }
        }
    }
}
