// Stand-in for the invented name app.layout.ModifierCompanion: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/ui4/LoginFlowKt.java.
package app.layout;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    /** Modifier.Companion */
    public static final Modifier.Companion Default = Modifier.Companion;
}
