/*
 * Composable lambda that keeps the arguments of one overlay call and, when invoked with a composer
 * and an Integer, forwards them unchanged to OverlayComposables.overlay with the stored flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Lambda implementation for Compose internal composable functions */
public final class ImageLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final x2.q_2 modifier;
    public final long color;
    public final androidx.compose.foundation.ScrollState shape;
    public final y4.b0_2 border;
    public final e3.p0_2 textStyle;
    public final long backgroundColor;
    public final float width;
    public final float height;
    public final r2.d_2 content;
    public final int flags;

    public ImageLambda(boolean enabled, Function0 onClick, x2.q_2 modifier, long color, androidx.compose.foundation.ScrollState shape, y4.b0_2 border, e3.p0_2 textStyle, long backgroundColor, float width, float height, r2.d_2 content, int unused, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.border = border;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        g2.i0_2 composer = (g2.i0_2) arg0;
        ((Integer) arg1).getClass();
        // The Integer argument is cast to check its type and is not otherwise used. g2.s_2.M
        // always gets 49, so the call's result is the same on each invocation, while this.flags is
        // passed separately and unchanged.
        OverlayComposables.overlay(this.enabled, this.onClick, this.modifier, this.color, this.shape, this.border, this.textStyle, this.backgroundColor, this.width, this.height, this.content, composer, g2.s_2.M(49), this.flags);
        return Unit.INSTANCE;
    }
}
