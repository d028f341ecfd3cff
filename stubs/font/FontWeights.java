// Stand-in for the invented name font.FontWeights: androidx.compose.ui.text.font.FontWeight.Companion constants under
// the callers' spellings (title = the SemiBold used for titles), each handing on to the real one.
package font;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight Bold = FontWeight.Companion.getBold();
    public static final FontWeight Medium = FontWeight.Companion.getMedium();
    public static final FontWeight title = FontWeight.Companion.getSemiBold();
}
