package app.ui3;

import g2.e1_2;
import g2.i0_2;
import g2.m_2;
import i1.c2_2;
import java.util.List;
import k1.w_2;
import mc.c_2;
import mc.e_2;
import rc.d_2;
import x2.n_2;
import x2.q_2;
import app.theme.a_2;
import zb.z_2;

public final class ItemsLambda implements e_2 {
    public final boolean fillWidth;
    public final float width;
    public final w_2 modifier;
    public final List items;
    public final d_2 shape;
    public final a_2 colors;
    public final float borderWidth;
    public final c_2 callback;
    public final e1_2 textStyle;

    public ItemsLambda(boolean fillWidth, float width, w_2 modifier, List items, d_2 shape, a_2 colors, float borderWidth, c_2 callback, e1_2 textStyle) {
        this.fillWidth = fillWidth;
        this.width = width;
        this.modifier = modifier;
        this.items = items;
        this.shape = shape;
        this.colors = colors;
        this.borderWidth = borderWidth;
        this.callback = callback;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i0_2 composer = (i0_2) composerArg;
        int flags = (Integer) changedArg;
        // Bit 0 of the incoming flags and whether the low two bits equal 2 together let composer.R
        // decide whether to run the body or skip it.
        int skipBit = flags & 0x1;
        flags = flags & 0x3;
        boolean active = flags != 2;
        if (composer.R(skipBit, active)) {
            c_2 callback = this.callback;
            d_2 shape = this.shape;
            a_2 colors = this.colors;
            float borderWidth = this.borderWidth;
            boolean fillWidth = this.fillWidth;
            // With fillWidth, c2_2.c is used alone; otherwise the width applied through c2_2.p
            // comes first and c2_2.c is chained after it.
            q_2 layoutModifier = fillWidth ? c2_2.c : c2_2.p(n_2.a, this.width).d(c2_2.c);
            List items = this.items;
            boolean changed = composer.h(items);
            // Every captured input that LazyListContent depends on is checked here, except
            // textStyle and width. A change to textStyle alone therefore reuses the earlier
            // content.
            changed = changed | composer.h(shape) | composer.f(colors) | composer.c(borderWidth) | composer.f(callback) | composer.g(fillWidth);
            Object content = composer.O();
            // m_2.a marks an empty slot, so the first composition always builds and stores the
            // content even when nothing reported a change.
            if (changed || content == m_2.a) {
                content = new LazyListContent(items, shape, colors, borderWidth, callback, fillWidth, this.textStyle);
                composer.m0(content);
            }
            callback = (c_2) content;
            k2.a_2.b(layoutModifier, this.modifier, null, null, null, null, false, null, callback, composer, 0, 508);
        } else {
            // In the skipped branch nothing is emitted, and the earlier content stays as it was.
            composer.U();
        }
        return z_2.a;
    }
}
