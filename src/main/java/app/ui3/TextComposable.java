package app.ui3;

import app.theme.AppTheme;
import app.theme.ThemeColors;

public final class TextComposable implements mc.e_2 {
    public final int index;
    public final String text;
    public final boolean useCustomColor;
    public final long customColor;

    public TextComposable(int index, String text, boolean useCustomColor, long customColor) {
        this.index = index;
        this.text = text;
        this.useCustomColor = useCustomColor;
        this.customColor = customColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        g2.i0_2 composer = (g2.i0_2) p1;
        int i = (Integer) p2;
        // The body is drawn only when the composer reports work to do. Otherwise the draw is
        // skipped.
        if (composer.R(i & 1, (i & 3) != 2)) {
            j3.b_2 icon = d0.c_2.y0(this.index, 0, composer);
            x2.q_2 modifier = i1.c2_2.l(x2.n_2.a, 20);

            long color;
            if (this.useCustomColor) {
                // Each branch opens and closes a group with its own key, so the two color paths
                // stay distinct during recomposition.
                composer.b0(1885942072);
                composer.p(false);
                color = this.customColor;
            } else {
                composer.b0(1885942555);
                color = ((ThemeColors) composer.j(AppTheme.shapes)).iconColor;
                composer.p(false);
            }

            // The icon is always 20 units in size.
            c2.y3_2.a(icon, this.text, modifier, color, composer, 392);
        } else {
            composer.U();
        }

        return zb.z_2.a;
    }
}
