// Stand-in for R8's name i1.a2_2: androidx.compose.foundation.layout.RowScopeInstance, its INSTANCE as the static
// field R8 left (the instance member a(m, fill) is an extension in i1/Aliases.kt).
package i1;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class a2_2 {
    private a2_2() {}

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
