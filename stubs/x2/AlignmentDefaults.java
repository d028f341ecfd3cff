// Stand-in for the invented name x2.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui4/SettingsContentLambda.java.
package x2;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.Center */
    public static final Alignment center = Alignment.Companion.getCenter();

    /** Alignment.TopStart */
    public static final Alignment topStart = Alignment.Companion.getTopStart();
}
