// Stand-in for the invented name graphics.Shapes: androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape under
// the callers' spelling, handing on to the real one.
package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Shapes {
    private Shapes() {}

    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();
}
