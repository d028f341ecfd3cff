// Stand-in for the invented name uikit.ModifierCompanion: the empty androidx.compose.ui.Modifier (Modifier.Companion), handing on to the real one.
// Used by app/ui/RepoPanelLambda.java.
package uikit;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    /** Modifier.Companion */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
