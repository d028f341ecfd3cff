/*
 * Composable content in three forms sharing a theme and a font size state. Selectors 0 and 1 each
 * pass a fixed template and the current size to oc.a_2.Z and hand the result to c2.ua_2.b in the
 * theme's text color. Any other selector draws the oc_arrow_left icon at 16.
 */
package app.ui3;

import app.theme.ThemeColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

public final class FontSizeToastLambda implements kotlin.jvm.functions.Function2 {
    public final ThemeColors sizeConfig;
    public final MutableIntState fontSizeState;
    public final int selector;

    public FontSizeToastLambda(ThemeColors sizeConfig, MutableIntState fontSizeState, int selector) {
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
                Composer composer = (Composer) p1;
                n2 = (Integer) p2;
                // shouldExecute is given whether the low two bits of the changed mask differ from
                // 2, and the lowest bit; when it declines, skipToGroupEnd keeps the earlier
                // output.
                if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
                    // Reading the size during composition ties this content to the state, so any
                    // change recomposes it. Example: size 0 picks mutedColor and 14 picks
                    // textColor.
                    int size = ((MutableIntState) this.fontSizeState).getIntValue();
                    ThemeColors colors = this.sizeConfig;
                    IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_arrow_left, size > 0 ? colors.textColor : colors.mutedColor, 16, null, null, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            Composer composer = (Composer) p1;
            n2 = (Integer) p2;
            if (composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
                c2.ua_2.b(oc.a_2.Z("\u7f29\u5c0f\u5b57\u53f7\uff08\u5f53\u524d {0}\uff09", ((MutableIntState) this.fontSizeState).getIntValue()), null, this.sizeConfig.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            } else {
                composer.skipToGroupEnd();
            }
            return zb.z_2.a;
        }
        Composer composer = (Composer) p1;
        int n3 = (Integer) p2;
        if (composer.shouldExecute((n3 & 3) != 2, n3 & 1)) {
            c2.ua_2.b(oc.a_2.Z("\u589e\u5927\u5b57\u53f7\uff08\u5f53\u524d {0}\uff09", ((MutableIntState) this.fontSizeState).getIntValue()), null, this.sizeConfig.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
