// Stand-in for R8's name y3.k0_2: statics of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
// (b = LocalContext), each handing on to the real one.
package y3;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class k0_2 {
    private k0_2() {}

    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();
}
