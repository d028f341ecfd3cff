/*
 * Captures the arguments of one DiffHelpers.renderDiffLine call so the composition can run it
 * again later. invoke takes the Composer from its first argument, ignores the second, and replays
 * the call with the stored values.
 */
package app.ui3;

import app.theme.ThemeColors;
import androidx.compose.runtime.Composer;

public final class DeferredCallLambda implements kotlin.jvm.functions.Function2 {
    public final DiffLine line;
    public final boolean selected;
    public final ThemeColors colors;
    public final String label;
    public final float width;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changed;

    public DeferredCallLambda(DiffLine diffLine, boolean z, ThemeColors themeColors, String str, float f, kotlin.jvm.functions.Function1 function1, int i) {
        this.line = diffLine;
        this.selected = z;
        this.colors = themeColors;
        this.label = str;
        this.width = f;
        this.onClick = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        // Bit 0 is set on the stored change mask before it is passed on, e.g. 6 becomes 7.
        DiffHelpers.renderDiffLine(this.line, this.selected, this.colors, this.label, this.width, this.onClick, p, g2.s_2.M(this.changed | 1));
        return zb.z_2.a;
    }
}
