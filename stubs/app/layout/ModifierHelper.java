// Stand-in for the invented name app.layout.ModifierHelper: androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier) under the callers' spellings, each handing on to the real one.
// Used by app/ui4/LoginFlowKt.java.
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierHelper {
    private ModifierHelper() {}

    /** materializeModifier(composer, modifier) */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
