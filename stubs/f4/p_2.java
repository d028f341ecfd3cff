// Stand-in for R8's name f4.p_2: statics of androidx.compose.ui.semantics.SemanticsModifierKt (a = semantics),
// each handing on to the real one.
package f4;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {}

    /** Modifier.semantics(mergeDescendants, properties) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier a(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, properties);
    }
}
