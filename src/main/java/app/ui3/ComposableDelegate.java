/*
 * Wraps a LazyListState and a stored change mask as a two-argument composable callback that calls
 * StateHolderKt.StateContent with the given Composer. Both kinds run identical code.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

public final class ComposableDelegate implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int changed;
    public final androidx.compose.foundation.lazy.LazyListState model;

    public ComposableDelegate(androidx.compose.foundation.lazy.LazyListState model, int i, int i2) {
        this.kind = i2;
        this.model = model;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored mask is ORed with 1 and passed through g2.s_2.M. That result, not the
                // caller's Integer, is what StateContent receives as its flags.
                int flags = g2.s_2.M(this.changed | 1);
                StateHolderKt.StateContent(this.model, composer, flags);
                return zb.z_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = g2.s_2.M(this.changed | 1);
                StateHolderKt.StateContent(this.model, composer2, flags2);
                return zb.z_2.a;
        }
    }
}
