// Stand-in for R8's name c2.z_2: material3 BadgeKt.BadgedBox(badge, modifier, content), handing on to the real one
// (R8 dropped the constant default mask; a null modifier is the defaulted one).
package c2;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class z_2 {
    private z_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function3 badge, Modifier modifier, Function3 content, Composer composer, int changed) {
        BadgeKt.BadgedBox(badge, modifier, content, composer, changed, modifier == null ? 2 : 0);
    }
}
