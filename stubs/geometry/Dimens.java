// Stand-in for the invented name geometry.Dimens: androidx.compose.ui.unit.sp (TextUnitKt.getSp) under the callers' spelling,
// handing on to the real one. The TextUnit is the packed long that the callers (in compiled form) pass on.
package geometry;

import androidx.compose.ui.unit.TextUnitKt;

public final class Dimens {
    private Dimens() {}

    /** n.sp */
    public static long sp(int n) { return TextUnitKt.getSp(n); }
}
