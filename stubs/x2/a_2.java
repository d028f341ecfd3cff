// Stand-in for R8's name x2.a_2: statics of androidx.compose.ui.ComposedModifierKt (c = materializeModifier),
// each handing on to the real one. Java, since Kotlin source can't see materializeModifier (hidden from Kotlin).
package x2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}

    /** materializeModifier(composer, modifier), in the real order. */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
