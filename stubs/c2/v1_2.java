// Stand-in for R8's name c2.v1_2: material3 ContentColorKt, its LocalContentColor as the static field R8 left.
package c2;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class v1_2 {
    private v1_2() {}

    public static final ProvidableCompositionLocal a = ContentColorKt.getLocalContentColor();
}
