/*
 * Composable lambda that renders one labelled row bound to a LazyListState. Kind 0 draws
 * ItemRows.itemRow and any other kind draws ItemRows.itemCompact, both with the same label and
 * list state.
 */
package app.ui4;

public final class PairActionLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this instance renders.
    public final int kind;
    public final String label;
    public final androidx.compose.foundation.lazy.LazyListState target;

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer)object;
        switch (n) {
            case 0: {
                // Each branch passes the composer from the first argument and a flags value
                // computed by g2.s_2.M(1), whatever the second argument holds.
                int changed = g2.s_2.M(1);
                ItemRows.itemRow(this.label, this.target, c, changed);
                return zb.z_2.a;
            }
            default: {
                int changed = g2.s_2.M(1);
                ItemRows.itemCompact(this.label, this.target, c, changed);
                return zb.z_2.a;
            }
        }
    }

    public PairActionLambda(String string2, androidx.compose.foundation.lazy.LazyListState chainModifier, int n, int n2) {
        this.kind = n2;
        this.label = string2;
        this.target = chainModifier;
    }
}
