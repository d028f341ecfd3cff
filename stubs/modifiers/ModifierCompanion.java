// Stand-in for the invented name modifiers.ModifierCompanion: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/ui/ComposableScaffoldLambda.java, app/ui/SectionComposables.java, app/ui4/SettingsSections.java.
package modifiers;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    private ModifierCompanion() {}

    /** Modifier.Companion */
    public static final Modifier.Companion Default = Modifier.Companion;

    /** Modifier.Companion */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
