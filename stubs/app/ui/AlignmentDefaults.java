// Stand-in for the invented name app.ui.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui/screens/ComposeLambda2.kt.
package app.ui;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.CenterHorizontally */
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.Start */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
}
