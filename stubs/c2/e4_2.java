// Stand-in for R8's name c2.e4_2: material3 MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography,
// content), handing on to the real one (R8 dropped the constant default mask 2: shapes defaulted).
package c2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class e4_2 {
    private e4_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
                         Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, shapes == null ? 2 : 0);
    }
}
