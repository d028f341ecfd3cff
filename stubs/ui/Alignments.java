// Stand-in for the invented name ui.Alignments: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui/screens2/ScreenSections.kt, app/ui3/ProjectDetailContent.kt, app/ui4/ContributorDetailContent.kt, app/ui4/SettingsLambda.kt, app/ui4/StarListSheetContent.kt.
package ui;

import androidx.compose.ui.Alignment;

public final class Alignments {
    private Alignments() {}

    /** Alignment.Center */
    public static final Alignment Center = Alignment.Companion.getCenter();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.Start */
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();

    /** Alignment.TopStart */
    public static final Alignment TopStart = Alignment.Companion.getTopStart();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.Start */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();

    /** Alignment.Top */
    public static final Alignment.Vertical top = Alignment.Companion.getTop();

    /** Alignment.TopStart */
    public static final Alignment topStart = Alignment.Companion.getTopStart();
}
