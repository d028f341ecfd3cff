// Stand-in for R8's name b3.h_2: statics of androidx.compose.ui.draw that R8 merged into one class (ClipKt:
// a = clip, b = clipToBounds), each handing on to the real one.
package b3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class h_2 {
    private h_2() {}

    /** Modifier.clip(shape) */
    public static Modifier a(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }

    /** Modifier.clipToBounds() */
    public static Modifier b(Modifier modifier) { return ClipKt.clipToBounds(modifier); }
}
