// Stand-in for R8's name c2.mb_2: material3 TypographyKt, its LocalTypography as the static field R8 left.
package c2;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class mb_2 {
    private mb_2() {}

    public static final ProvidableCompositionLocal a = TypographyKt.getLocalTypography();
}
