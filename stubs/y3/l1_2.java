// Stand-in for R8's name y3.l1_2: statics of androidx.compose.ui.platform.CompositionLocalsKt (h = LocalDensity,
// k = LocalFontFamilyResolver), each handing on to the real one.
package y3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

public final class l1_2 {
    private l1_2() {}

    public static final ProvidableCompositionLocal<Density> h = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<FontFamily.Resolver> k = CompositionLocalsKt.getLocalFontFamilyResolver();
}
