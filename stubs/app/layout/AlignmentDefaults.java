// Stand-in for the invented name app.layout.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui4/LoginFlowKt.java.
package app.layout;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.CenterStart */
    public static final Alignment CenterStart = Alignment.Companion.getCenterStart();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.End */
    public static final Alignment.Horizontal End = Alignment.Companion.getEnd();

    /** Alignment.Start */
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
}
