// Stand-in for the invented name app.composeui.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui3/EditorDialogLambda.java.
package app.composeui;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.Center */
    public static final Alignment center = Alignment.Companion.getCenter();
}
