/*
 * Draw callback for a segmented bar. It reads the draw size, draws the remaining segment after a
 * gap past the current fraction, then draws the filled segment from 0 to that fraction. Finally it
 * hands the scope to onDrawIndicator, so the indicator draws over both segments.
 */
package app.ui;

import lang.Unit;

public final class SliderDrawLambda implements functions.Function1 {
    public final int outlineStyle;
    public final float outlineWidth;
    public final functions.Function0 fraction;
    public final long borderColor;
    public final long midColor;
    public final functions.Function1 onDrawIndicator;

    public SliderDrawLambda(int outlineStyle, float outlineWidth, functions.Function0 fraction, long borderColor, long midColor, functions.Function1 onDrawIndicator) {
        this.outlineStyle = outlineStyle;
        this.outlineWidth = outlineWidth;
        this.fraction = fraction;
        this.borderColor = borderColor;
        this.midColor = midColor;
        this.onDrawIndicator = onDrawIndicator;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        drawing.CanvasDrawScope scope = (drawing.CanvasDrawScope) obj;
        // size is packed: width in the high 32 bits, height in the low 32 bits
        float height = Float.intBitsToFloat((int) (4294967295L & scope.size()));
        int outlineStyle = this.outlineStyle;
        float outlineWidth = this.outlineWidth;
        // With outlineStyle 0, or a canvas taller than it is wide, the gap stays outlineWidth.
        // Otherwise the height, converted by toPx, is added to it.
        float outline = (outlineStyle == 0 || Float.intBitsToFloat((int) (scope.size() & 4294967295L)) > Float.intBitsToFloat((int) (scope.size() >> 32))) ? outlineWidth : outlineWidth + scope.toPx(height);
        // Turns the gap into a fraction of the width so it can be compared with value. For
        // example, a gap of 20 over a width of 200 gives 0.1.
        float indicatorWidth = outline / scope.toPx(Float.intBitsToFloat((int) (scope.size() >> 32)));
        functions.Function0 fractionFn = this.fraction;
        float value = ((Number) fractionFn.invoke()).floatValue();
        // The far segment starts after the filled part plus a gap no larger than the filled part.
        // With a gap of 0.1, a value of 0.3 gives 0.4 and a value of 0.05 gives 0.1.
        float start = value + Math.min(value, indicatorWidth);
        // When the filled part and gap reach past the end, the far segment is not drawn at all.
        if (start <= 1.0f) {
            ProgressDrawing.drawSegment(scope, start, 1.0f, this.borderColor, height, outlineStyle);
        }
        ProgressDrawing.drawSegment(scope, 0.0f, value, this.midColor, height, outlineStyle);
        this.onDrawIndicator.invoke(scope);
        return Unit.INSTANCE;
    }
}
