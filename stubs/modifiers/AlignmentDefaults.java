// Stand-in for the invented name modifiers.AlignmentDefaults: androidx.compose.ui.Alignment.Companion constants under the callers' spellings, each handing on to the real one.
// Used by app/ui4/SettingsSections.java.
package modifiers;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    private AlignmentDefaults() {}

    /** Alignment.Start */
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
}
