// Stand-in for the invented name font.Weights: androidx.compose.ui.text.font.FontWeight.Companion constants under the
// callers' spellings (emphasis = the SemiBold used for emphasis), each handing on to the real one.
package font;

import androidx.compose.ui.text.font.FontWeight;

public final class Weights {
    private Weights() {}

    public static final FontWeight semiBold = FontWeight.Companion.getSemiBold();
    public static final FontWeight emphasis = FontWeight.Companion.getSemiBold();
}
