// Stand-in for the invented name font.Families: androidx.compose.ui.text.font.FontFamily.Companion constants under the
// callers' spellings, each handing on to the real one.
package font;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public final class Families {
    private Families() {}

    public static final GenericFontFamily monospace = FontFamily.Companion.getMonospace();
}
