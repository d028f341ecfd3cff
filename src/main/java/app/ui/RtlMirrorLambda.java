/*
 * Draws a progress indicator in a fixed color and blend mode, sizing its stroke and gap from the
 * canvas height and mirroring the drawing for right-to-left layouts.
 */
package app.ui;

import app.actions.StringFormatKt;
import canvas.DrawTransformContext;
import drawing.CanvasDrawScope;
import functions.Function1;
import lang.Unit;
import transform.Mapper;
import unit.LayoutDirection;

public final class RtlMirrorLambda implements Function1 {
    public final long color;
    public final int blendMode;

    public RtlMirrorLambda(long j, int i) {
        this.color = j;
        this.blendMode = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        CanvasDrawScope canvasDrawScope = (CanvasDrawScope) obj;
        // The low 32 bits of the packed size hold the height; the stroke is the track height in
        // pixels, capped at that height.
        float fMin = Math.min(canvasDrawScope.toPx(ProgressDrawing.trackHeight), Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)));
        float fMin2 = canvasDrawScope.toPx(ProgressDefaults.gap);
        // This is the space left on each side of the stroke, and the gap shrinks to it when it is
        // not larger: height 10 and stroke 4 give 3, so a 5 px gap becomes 3.
        float f = (Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)) - fMin) / 2;
        if (!(f > fMin2)) {
            fMin2 = f;
        }
        if (canvasDrawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            // Mirror horizontally around the center for right-to-left layouts.
            long j = canvasDrawScope.getCenter();
            DrawTransformContext drawContext = canvasDrawScope.getDrawContext();
            long j2 = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                ((Mapper) drawContext.transform).scale(-1.0f, 1.0f, j);
                ProgressDrawing.drawIndicator(canvasDrawScope, this.blendMode, this.color, fMin, fMin2);
            } finally {
                StringFormatKt.restoreTransform(drawContext, j2);
            }
        } else {
            ProgressDrawing.drawIndicator(canvasDrawScope, this.blendMode, this.color, fMin, fMin2);
        }
        return Unit.INSTANCE;
    }
}
