// Stand-in for the invented name x2.ModifierCompanion: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/ui4/SettingsContentLambda.java.
package x2;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    /** Modifier.Companion */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
