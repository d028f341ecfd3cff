// Stand-in for R8's name m4.p_2: androidx.compose.ui.text.font.FontFamily, whose only member called is the
// Companion constant Monospace (c), handing on to the real one.
package m4;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public final class p_2 {
    private p_2() {}

    public static final GenericFontFamily c = FontFamily.Companion.getMonospace();
}
