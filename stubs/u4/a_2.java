// Stand-in for R8's name u4.a_2: statics of androidx.compose.ui.unit.TextUnitKt (d, e = .sp; f = pack with its
// arguments swapped by R8), each handing on to the real one. The TextUnit is the packed long that the callers
// (in compiled form) pass on.
package u4;

import androidx.compose.ui.unit.TextUnitKt;

public final class a_2 {
    private a_2() {}

    /** d.sp */
    public static long d(double v) { return TextUnitKt.getSp(v); }

    /** n.sp */
    public static long e(int n) { return TextUnitKt.getSp(n); }

    /** f(v, unitType) = pack(unitType, v): R8 swapped the arguments. */
    public static long f(float v, long unitType) { return TextUnitKt.pack(unitType, v); }
}
