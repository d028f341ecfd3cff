// Stand-in for the invented name app.util.Dimens: androidx.compose.ui.unit.sp (TextUnitKt.getSp) under the callers' spelling,
// handing on to the real one. The TextUnit is the packed long that the callers (in compiled form) pass on.
package app.util;

import androidx.compose.ui.unit.TextUnitKt;

public final class Dimens {
    private Dimens() {}

    /** n.sp */
    public static long textSize(int n) { return TextUnitKt.getSp(n); }
}
