// Stand-in for R8's name c2.x0_2: material3 CheckboxKt.Checkbox, handing on to the real one (R8 dropped
// interactionSource, always null and defaulted).
package c2;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class x0_2 {
    private x0_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
                         CheckboxColors colors, Composer composer, int changed, int mask) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, mask | 0x20);
    }
}
