/*
 * Composable lambda that stores the arguments of one slot layout call and forwards them to
 * ActionSheet.slotLayout whenever the composer invokes it, using a fixed flag value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Lambda implementation for Compose slot composable functions */
public final class SlotLambda implements Function2 {
    public final x2.q_2 modifier;
    public final long contentColor;
    public final float elevation;
    public final r2.d_2 slot;
    public final Function3 content;
    public final long containerColor;
    public final androidx.compose.foundation.ScrollState shape;
    public final Function2 leading;
    public final float strokeWidth;
    public final int mask;

    /**
     * As in ProgressLambda, f becomes elevation, f2 becomes strokeWidth, function2 becomes leading
     * and function3 becomes content.
     */
    public SlotLambda(float f, float f2, int mask, int unused, long containerColor, long contentColor, androidx.compose.foundation.ScrollState shape, Function2 function2, Function3 function3, r2.d_2 slot, x2.q_2 modifier) {
        this.mask = mask;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = f;
        this.content = function3;
        this.leading = function2;
        this.strokeWidth = f2;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        g2.i0_2 composer = (g2.i0_2) arg0;
        ((Integer) arg1).getClass();
        // g2.s_2.M gets the constant 805502977 on every call, so the flags passed to slotLayout do
        // not depend on any stored field. The Integer argument is cast and then ignored.
        ActionSheet.slotLayout(this.elevation, this.strokeWidth, this.mask, g2.s_2.M(805502977), this.containerColor, this.contentColor, this.shape, composer, this.leading, this.content, this.slot, this.modifier);
        return Unit.INSTANCE;
    }
}
