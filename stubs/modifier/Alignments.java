// Stand-in for the invented name modifier.Alignments: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui4/NotificationUiKt.kt.
package modifier;

import androidx.compose.ui.Alignment;

public final class Alignments {
    private Alignments() {}

    /** Alignment.Center */
    public static final Alignment center = Alignment.Companion.getCenter();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.Start */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
}
