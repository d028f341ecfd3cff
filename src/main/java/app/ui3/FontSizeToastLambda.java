package app.ui3;

import app.theme.ThemeColors;

/**
 * Selector 0 draws the "increase" label, 1 draws the "decrease" label, and any other value draws
 * an arrow icon.
 */
public final class FontSizeToastLambda implements mc.e_2 {
    public final ThemeColors sizeConfig;
    public final g2.c1_2 fontSizeState;
    public final int selector;

    public FontSizeToastLambda(ThemeColors sizeConfig, g2.c1_2 fontSizeState, int selector) {
        this.selector = selector;
        this.sizeConfig = sizeConfig;
        this.fontSizeState = fontSizeState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int n = this.selector;
        if (n != 0) {
            int n2;
            if (n != 1) {
                g2.i0_2 composer = (g2.i0_2) p1;
                n2 = (Integer) p2;
                // Drawing is skipped when the low bits equal 2, unless bit 0 requests a forced
                // redraw.
                if (composer.R(n2 & 1, (n2 & 3) != 2)) {
                    int size = ((g2.k1_2) this.fontSizeState).g();
                    ThemeColors colors = this.sizeConfig;
                    // The icon uses the normal text color while the size is positive, and the
                    // muted color when it is zero or below.
                    IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_arrow_left, size > 0 ? colors.textColor : colors.mutedColor, 16, null, null, composer, 384, 24);
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            }
            g2.i0_2 composer = (g2.i0_2) p1;
            n2 = (Integer) p2;
            if (composer.R(n2 & 1, (n2 & 3) != 2)) {
                c2.ua_2.b(oc.a_2.Z("\u7f29\u5c0f\u5b57\u53f7\uff08\u5f53\u524d {0}\uff09", ((g2.k1_2) this.fontSizeState).g()), null, this.sizeConfig.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            } else {
                composer.U();
            }
            return zb.z_2.a;
        }
        g2.i0_2 composer = (g2.i0_2) p1;
        int n3 = (Integer) p2;
        if (composer.R(n3 & 1, (n3 & 3) != 2)) {
            c2.ua_2.b(oc.a_2.Z("\u589e\u5927\u5b57\u53f7\uff08\u5f53\u524d {0}\uff09", ((g2.k1_2) this.fontSizeState).g()), null, this.sizeConfig.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.U();
        }
        return zb.z_2.a;
    }
}
