// Stand-in for the invented name uikit.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants, each handing on to the real one.
// Used by app/ui/RepoPanelLambda.java.
package uikit;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.Start */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
}
