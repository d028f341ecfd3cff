// Stand-in for the invented name modifier.BaseModifier: the empty androidx.compose.ui.Modifier (Modifier.Companion) under the callers' spellings, each handing on to the real one.
// Used by app/ui4/NotificationUiKt.kt.
package modifier;

import androidx.compose.ui.Modifier;

public final class BaseModifier {
    private BaseModifier() {}

    /** Modifier.Companion */
    public static final Modifier.Companion Default = Modifier.Companion;
}
