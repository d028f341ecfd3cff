// Stand-in for R8's name i1.w_2 (androidx.compose.foundation.layout.ColumnScope merged with ColumnScopeInstance):
// its static a(), the constant-folded Modifier.weight(1f) inside a Column, handing on to the real one.
package i1;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class w_2 {
    private w_2() {}

    public static Modifier a() {
        return ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
