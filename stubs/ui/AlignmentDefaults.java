// Stand-in for the invented name ui.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/background/VerificationContentLambda.java, app/ui/StarListLambda.java, app/ui4/DiscussionContent2.java, app/ui4/ForkRepoScreen.java, app/ui4/RepoListContent.java.
package ui;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.Center */
    public static final Alignment OVERLAY = Alignment.Companion.getCenter();

    /** Alignment.TopStart */
    public static final Alignment ROOT = Alignment.Companion.getTopStart();

    /** Alignment.TopStart */
    public static final Alignment TopStart = Alignment.Companion.getTopStart();

    /** Alignment.CenterVertically */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    /** Alignment.Start */
    public static final Alignment.Horizontal d0 = Alignment.Companion.getStart();

    /** Alignment.Start */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
}
