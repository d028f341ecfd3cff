// Stand-in for R8's name g3.g_2: androidx.compose.ui.graphics.drawscope.Fill, whose INSTANCE (a) the callers read
// as a static, handing on to the real one.
package g3;

import androidx.compose.ui.graphics.drawscope.Fill;

public final class g_2 {
    private g_2() {}

    public static final Fill a = Fill.INSTANCE;
}
