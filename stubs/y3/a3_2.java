// Stand-in for R8's name y3.a3_2: statics of androidx.compose.ui.platform.WindowRecomposer_androidKt
// (a = View.compositionContext), each handing on to the real one.
package y3;

import android.view.View;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;

public final class a3_2 {
    private a3_2() {}

    public static CompositionContext a(View view) { return WindowRecomposer_androidKt.getCompositionContext(view); }
}
