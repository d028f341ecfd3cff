// Stand-in for R8's name x2.b_2: the Alignment.Companion constants R8 moved into a holder class (letters follow
// the declaration order TopStart..End), each handing on to the real one.
package x2;

import androidx.compose.ui.Alignment;

public final class b_2 {
    private b_2() {}

    public static final Alignment R = Alignment.Companion.getTopStart();
    public static final Alignment U = Alignment.Companion.getCenterStart();
    public static final Alignment V = Alignment.Companion.getCenter();
    public static final Alignment X = Alignment.Companion.getBottomStart();
    public static final Alignment.Vertical a0 = Alignment.Companion.getTop();
    public static final Alignment.Vertical b0 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal d0 = Alignment.Companion.getStart();
    public static final Alignment.Horizontal e0 = Alignment.Companion.getCenterHorizontally();
}
