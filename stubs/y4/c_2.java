// Stand-in for R8's name y4.c_2: the R8 lambda singleton of androidx.compose.ui.window that is the empty frame
// callback handed to withFrameNanos (U). A plain stand-in: it serves only a library case (the popup position
// loop in app/background/SuspendTaskLambda.kt) that the app never runs.
package y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    private c_2() {}

    /** { _ -> } */
    public static final Function1<Long, Unit> U = frameTimeNanos -> Unit.INSTANCE;
}
