// Stand-in for the invented name modifier.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui3/LongLineListItem.java.
package modifier;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.Start */
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical infoRowAlignment = Alignment.Companion.getCenterVertically();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
}
