package app.ui3;

import app.ui.lb_2;
import app.ui.mb_2;
import app.ui.ua_2;

/**
 * Variant 0 wraps a variant 1 copy of itself with the same padding and content. Variant 1 emits a
 * layout node padded by spacing that hosts content.
 */
public final class ContentLambda3 implements mc.e_2 {
    public final i1.s1_2 padding;
    public final r2.d_2 content;
    public final int variant;

    public ContentLambda3(i1.s1_2 padding, r2.d_2 content, int variant) {
        this.variant = variant;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxing throws if changedArg is null; its low two bits feed the skip check in both
        // branches.
        int intValue = ((Integer) changedArg).intValue();
        int kind = this.variant;
        i1.s1_2 spacing = this.padding;
        r2.d_2 body = this.content;
        switch (kind) {
            case 0:
                g2.i0_2 composer = (g2.i0_2) composerArg;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    lb_2 compositionLocals = (lb_2) composer.j(mb_2.a);
                    // The nested lambda carries variant 1, so its invoke takes the default branch
                    // instead of nesting again.
                    r2.d_2 lambda = r2.i.d(1500944713, new ContentLambda3(spacing, body, 1), composer);
                    ua_2.a(compositionLocals.m, lambda, composer, 48);
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            default:
                g2.i0_2 composer2 = (g2.i0_2) composerArg;
                if (composer2.R(intValue & 1, (intValue & 3) != 2)) {
                    x2.q_2 paddedModifier = i1.d_2.x(x2.n_2.a, spacing);
                    i1.y1_2 measurePolicy = i1.x1_2.a(i1.j_2.e, x2.b_2.b0, composer2, 54);
                    int compositeKeyHash = Long.hashCode(composer2.T);
                    g2.r1_2 localMap = composer2.l();
                    x2.q_2 materializedModifier = x2.a_2.c(composer2, paddedModifier);
                    x3.h_2.N.getClass();
                    x3.f_2 composeNodeInit = x3.g_2.b;
                    // Which of k and p0 runs depends on composer2.S; the property updates after it
                    // run either way.
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(composeNodeInit);
                    } else {
                        composer2.p0();
                    }
                    g2.s_2.K(composer2, measurePolicy, x3.g_2.f);
                    g2.s_2.K(composer2, localMap, x3.g_2.e);
                    g2.s_2.K(composer2, compositeKeyHash, x3.g_2.g);
                    g2.s_2.G(composer2, x3.g_2.h);
                    g2.s_2.K(composer2, materializedModifier, x3.g_2.d);
                    // Content runs only after every node property is set and before p(true).
                    body.invoke(i1.a2_2.a, composer2, Integer.valueOf(54));
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return zb.z_2.a;
        }
    }
}
