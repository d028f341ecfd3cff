// Stand-in for the invented name app.composeui.ModifierHelper: androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier) under the callers' spellings, each handing on to the real one.
// Used by app/ui3/EditorDialogLambda.java.
package app.composeui;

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
