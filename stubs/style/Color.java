// Stand-in for the invented name style.Color: the androidx.compose.ui.text.font.FontWeight.Companion weight its one
// caller (app/ui/RepoPanelLambda.java, the weight of a title) reads, handing on to the real one.
package style;

import androidx.compose.ui.text.font.FontWeight;

public final class Color {
    private Color() {}

    /** FontWeight.SemiBold */
    public static final FontWeight strong = FontWeight.Companion.getSemiBold();
}
