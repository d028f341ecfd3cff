// Stand-in for the invented name ui.BlankModifier: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/ui/screens2/ScreenSections.kt.
package ui;

import androidx.compose.ui.Modifier;

public final class BlankModifier {
    private BlankModifier() {}

    /** Modifier.Companion */
    public static final Modifier.Companion shared = Modifier.Companion;
}
