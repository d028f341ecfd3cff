// Stand-in for the invented name units.TextUnits: androidx.compose.ui.unit.sp (TextUnitKt.getSp) under the callers' spelling,
// handing on to the real one. The TextUnit is the packed long that the callers (in compiled form) pass on.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    private TextUnits() {}

    /** n.sp */
    public static long sp(int n) { return TextUnitKt.getSp(n); }
}
