/*
 * Composable content that turns the captured index into a painter through d0.c_2.y0. It passes
 * that painter, the captured text, a modifier from i1.c2_2.l with 20, and a chosen color to
 * c2.y3_2.a.
 */
package app.ui3;

import app.theme.AppTheme;
import app.theme.ThemeColors;
import androidx.compose.runtime.Composer;

public final class TextComposable implements kotlin.jvm.functions.Function2 {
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
        Composer composer = (Composer) p1;
        int i = (Integer) p2;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            androidx.compose.ui.graphics.painter.Painter icon = d0.c_2.y0(this.index, 0, composer);
            androidx.compose.ui.Modifier modifier = i1.c2_2.l(x2.n_2.a, 20);

            long color;
            // Each branch opens its own replace group with a distinct key, so the composer keeps
            // the two shapes apart when useCustomColor flips. Only the theme branch reads
            // ThemeColors from the AppTheme.shapes composition local.
            if (this.useCustomColor) {
                composer.startReplaceGroup(1885942072);
                composer.endReplaceGroup();
                color = this.customColor;
            } else {
                composer.startReplaceGroup(1885942555);
                color = ((ThemeColors) composer.consume(AppTheme.shapes)).iconColor;
                composer.endReplaceGroup();
            }

            c2.y3_2.a(icon, this.text, modifier, color, composer, 392);
        } else {
            composer.skipToGroupEnd();
        }

        return zb.z_2.a;
    }
}
