/*
 * Composable lambda that stores the arguments of one progress layout call and forwards them to
 * ActionSheet.progressLayout, with the stored flags adjusted, whenever the composer invokes it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Lambda implementation for Compose internal composable functions */
public final class ProgressLambda implements Function2 {
    public final int mask;
    public final x2.q_2 modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final float strokeWidth;
    public final androidx.compose.foundation.ScrollState shape;
    public final Function2 icon;
    public final Function3 content;
    public final int flags;
    public final r2.d_2 slot;

    /**
     * The unnamed parameters map as follows: f becomes elevation, f2 becomes strokeWidth,
     * function2 becomes icon and function3 becomes content.
     */
    public ProgressLambda(float f, float f2, int mask, int flags, long containerColor, long contentColor, androidx.compose.foundation.ScrollState shape, Function2 function2, Function3 function3, r2.d_2 slot, x2.q_2 modifier) {
        this.mask = mask;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = f;
        this.strokeWidth = f2;
        this.shape = shape;
        this.content = function3;
        this.icon = function2;
        this.slot = slot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        g2.i0_2 composer = (g2.i0_2) arg0;
        ((Integer) arg1).getClass();
        // The argument order differs from the constructor's. flags is ORed with 1 before it goes
        // through g2.s_2.M, so for flags 6 the value passed is M(7).
        ActionSheet.progressLayout(this.elevation, this.strokeWidth, this.mask, g2.s_2.M(this.flags | 1), this.containerColor, this.contentColor, this.shape, composer, this.icon, this.content, this.slot, this.modifier);
        return Unit.INSTANCE;
    }
}
