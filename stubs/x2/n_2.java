// Stand-in for R8's name x2.n_2: androidx.compose.ui.Modifier.Companion, the empty modifier; field a = the
// companion instance (Kotlin `Modifier`), handing on to the real one.
package x2;

import androidx.compose.ui.Modifier;

public final class n_2 {
    private n_2() {}

    public static final Modifier.Companion a = Modifier.Companion;
}
