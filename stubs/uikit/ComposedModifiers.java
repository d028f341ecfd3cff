// Stand-in for the invented name uikit.ComposedModifiers: androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier), handing on to the real one.
// Used by app/ui/RepoPanelLambda.java.
package uikit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ComposedModifiers {
    private ComposedModifiers() {}

    /** materializeModifier(composer, modifier) */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
