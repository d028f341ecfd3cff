/*
 * Composable lambda that redraws ProfileComposables.ProgressIndicator with the captured fraction,
 * color, label and max. It passes g2.s_2.M($$changed | 1) as the flags and discards the int it
 * receives.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LongPairComposable implements Function2 {
    /**
     * $color and $label are both longs, so their order matters. They reach ProgressIndicator in
     * constructor order: fraction, color, label, max.
     */
    public final long $color;
    public final int $fraction;
    public final long $label;
    public final int $max;
    public final int $$changed;

    public LongPairComposable(int fraction, long color, long label, int max, int changed) {
        this.$fraction = fraction;
        this.$color = color;
        this.$label = label;
        this.$max = max;
        this.$$changed = changed;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = g2.s_2.M(this.$$changed | 1);
        ProfileComposables.ProgressIndicator(this.$fraction, this.$color, this.$label, this.$max, composer, i);
        return Unit.INSTANCE;
    }
}
