// Stand-in for the invented name app.layout.Alignments: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui3/EditorDialogLambda.java.
package app.layout;

import androidx.compose.ui.Alignment;

public final class Alignments {
    private Alignments() {}

    /** Alignment.TopStart */
    public static final Alignment topStart = Alignment.Companion.getTopStart();
}
