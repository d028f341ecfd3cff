/*
 * Supplies the composable slots of a download item's menu, chosen by kind. Kind 0 draws a
 * horizontal kebab icon, and each other kind draws one fixed text label at size 14 in a color from
 * the stored ThemeColors. Every branch reads the Composer and change mask from its two arguments,
 * then either draws or skips the group, and returns the same unit value.
 */
package app.ui3;

import app.theme.ThemeColors;

import c2.ua_2;
import androidx.compose.runtime.Composer;

public final class DownloadMenuLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final ThemeColors colors;

    public DownloadMenuLambda(ThemeColors themeColors, int i) {
        this.kind = i;
        this.colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch repeats the same guard: shouldExecute gets false when the low two bits of
        // the mask equal 2, which lets the Composer skip, and skipToGroupEnd then keeps the
        // earlier output.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Icon at size 18 in the secondary color, with no modifier or description.
                    IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_kebab_horizontal, this.colors.secondary, 18, null, null, composer, 384, 24);
                } else {
                    // Skipping leaves the previously drawn icon in place; the branch still returns
                    // the unit value.
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Kinds 1, 3 and 4 use the primary color, kind 2 the secondary color, and
                    // kinds 5 and above the danger color. The text calls are otherwise identical
                    // apart from the label.
                    ua_2.b(oc.a_2.X("\u91cd\u65b0\u4e0b\u8f7d"), null, this.colors.primary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ua_2.b(oc.a_2.X("\u4ece\u8bb0\u5f55\u4e2d\u79fb\u9664"), null, this.colors.secondary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                } else {
                    composer3.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ua_2.b(oc.a_2.X("\u6253\u5f00\u6587\u4ef6"), null, this.colors.primary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262122);
                } else {
                    composer4.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer5.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ua_2.b(oc.a_2.X("\u6253\u5f00\u6240\u5728\u6587\u4ef6\u5939"), null, this.colors.primary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24576, 0, 262122);
                } else {
                    composer5.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer6.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ua_2.b(oc.a_2.X("\u5220\u9664\u672c\u5730\u6587\u4ef6"), null, this.colors.danger, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 24576, 0, 262122);
                } else {
                    composer6.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
            // Covers kind 6 and any value outside 0 to 5, so an unexpected kind still draws this
            // danger-colored label.
            default: {
                Composer composer7 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer7.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ua_2.b(oc.a_2.X("\u53d6\u6d88\u4e0b\u8f7d"), null, this.colors.danger, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 24576, 0, 262122);
                } else {
                    composer7.skipToGroupEnd();
                }
                return zb.z_2.a;
            }
        }
    }
}
