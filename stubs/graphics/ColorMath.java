// Stand-in for the invented name graphics.ColorMath: androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape
// under the callers' spellings, handing on to the real one.
package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ColorMath {
    private ColorMath() {}

    public static final Shape RectangleShape = RectangleShapeKt.getRectangleShape();
    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();
}
