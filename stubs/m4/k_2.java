// Stand-in for R8's name m4.k_2: the FontWeight.Companion constants R8 moved to static fields (T Normal, U Medium,
// V SemiBold, W Bold, in declaration order), each handing on to the real one.
package m4;

import androidx.compose.ui.text.font.FontWeight;

public final class k_2 {
    private k_2() {}

    public static final FontWeight T = FontWeight.Companion.getNormal();
    public static final FontWeight U = FontWeight.Companion.getMedium();
    public static final FontWeight V = FontWeight.Companion.getSemiBold();
    public static final FontWeight W = FontWeight.Companion.getBold();
}
