// Stand-in for R8's name v3.x_2: statics of androidx.compose.ui.layout that R8 merged into one class (LayoutIdKt:
// l = layoutId, OnGloballyPositionedModifierKt: m = onGloballyPositioned), each handing on to the real one.
package v3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

public final class x_2 {
    private x_2() {}

    /** Modifier.layoutId(id) */
    public static Modifier l(Modifier modifier, Object layoutId) { return LayoutIdKt.layoutId(modifier, layoutId); }

    /** Modifier.onGloballyPositioned(onGloballyPositioned) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier m(Modifier modifier, Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }
}
