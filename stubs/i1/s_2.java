// Stand-in for R8's name i1.s_2: androidx.compose.foundation.layout.BoxScopeInstance, its INSTANCE as the static
// field R8 left (reached as the BoxScope interface).
package i1;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

public final class s_2 {
    private s_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
