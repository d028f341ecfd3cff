// Stand-in for the invented name ui.BaseModifier: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/ui4/SettingsLambda.kt.
package ui;

import androidx.compose.ui.Modifier;

public final class BaseModifier {
    private BaseModifier() {}

    /** Modifier.Companion */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
