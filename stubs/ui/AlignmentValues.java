// Stand-in for the invented name ui.AlignmentValues: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui/DiscussionEditorContent.kt.
package ui;

import androidx.compose.ui.Alignment;

public final class AlignmentValues {
    private AlignmentValues() {}

    /** Alignment.Start */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
}
