// Stand-in for the invented name modifier.ModifierCompanion: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/ui3/LongLineListItem.java.
package modifier;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    /** Modifier.Companion */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
