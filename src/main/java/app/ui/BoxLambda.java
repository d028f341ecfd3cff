/*
 * Composable content lambda that receives an ItemState and, unless the composer check lets it
 * skip, draws ButtonStyle's indicator using a TabIndicatorElement built from the state's clock and
 * block and the stored mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* Lambda implementation for Compose content composable functions */
public final class BoxLambda implements Function3 {
    public final int mask;

    public BoxLambda(int mask) {
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        ItemState state = (ItemState) arg0;
        g2.i0_2 composer = (g2.i0_2) arg1;
        int $dirty = ((Number) arg2).intValue();
        // The state's change slot (bits 1 and 2) is filled only if the caller left it empty: 4
        // when the composer call returns true, otherwise 2; bit 8 selects h over f.
        if (($dirty & 6) == 0) {
            $dirty |= (($dirty & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2;
        }
        // 19 is 0b10011 and 18 is 0b10010, so the second argument is false only when bit 4 and bit
        // 1 are set and bit 0 is clear; for example, $dirty 0 with a reported change becomes 4,
        // and 4 & 19 is 4, not 18.
        if (composer.R($dirty & 1, ($dirty & 19) != 18)) {
            ButtonStyle style = ButtonStyle.INSTANCE;
            x2.q_2 modifier = new TabIndicatorElement(state.clock, this.mask, state.block);
            style.indicator(Float.NaN, 0.0f, 196656, 0L, null, composer, modifier);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
