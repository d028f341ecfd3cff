/*
 * Draws one of three small Compose pieces chosen by kind, all wired to the same Function0 as their
 * click action. Kind 0 and the default branch render a button through c2.e7_2.q. That button's
 * content is built from the theme colors: TrafficComposables index 2 for kind 0, InfoTexts index 4
 * for the default. Kind 1 draws a navigation row with a question icon, a fixed label and the
 * accent color.
 */
package vb;

import com.pelbevex.R;

import app.ui4.InfoTexts;
import app.ui3.TrafficComposables;
import app.theme.ThemeColors;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import app.ui3.IssueUiUtils;

public final class HelpSheetContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Click callback passed unchanged to the button or navigation row in every branch.
     */
    public final kotlin.jvm.functions.Function0 state;
    public final ThemeColors colors;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                // Low bits equal to 2 mean no input changed, and the group may then be skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposableLambda composable_lambda = r2.i.d(-1170249087, new TrafficComposables(this.colors, 2), composer);
                    c2.e7_2.q(this.state, null, false, null, null, null, composable_lambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String s = oc.a_2.X("\u767b\u5f55\u5e2e\u52a9");
                    ThemeColors theme_colors = this.colors;
                    long color = theme_colors.accent;
                    // The accent color is wrapped in androidx.compose.ui.graphics.Color here, while the other branches pass
                    // colors into the inner lambda.
                    IssueUiUtils.NavigationRow(R.drawable.oc_question, s, e3.u_2.box(color), null, null, this.state, composer, 0, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposableLambda composable_lambda2 = r2.i.d(-1396711374, new InfoTexts(this.colors, 4), composer);
                    c2.e7_2.q(this.state, null, false, null, null, null, composable_lambda2, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
        }
    }

    /**
     * General constructor in which the caller chooses kind.
     */
    public HelpSheetContent(kotlin.jvm.functions.Function0 function0, ThemeColors theme_colors, int i) {
        this.kind = i;
        this.state = function0;
        this.colors = theme_colors;
    }

    /**
     * Fixes kind to 1, the navigation-row case, so callers of this form always get that branch.
     */
    public HelpSheetContent(ThemeColors theme_colors, kotlin.jvm.functions.Function0 function0) {
        this.kind = 1;
        this.colors = theme_colors;
        this.state = function0;
    }
}
