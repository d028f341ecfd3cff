// Stand-in for the invented name app.foundation.Alignments: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui4/LoginFlowKt.java.
package app.foundation;

import androidx.compose.ui.Alignment;

public final class Alignments {
    private Alignments() {}

    /** Alignment.Bottom */
    public static final Alignment.Vertical Bottom = Alignment.Companion.getBottom();

    /** Alignment.Center */
    public static final Alignment Center = Alignment.Companion.getCenter();
}
