/*
 * Composable content chosen by kind, built around a text and a click callback. Kind 0 shows the
 * code view dialog, kind 1 a comment row, and any other kind draws a clickable element only when
 * the text is non-empty.
 */
package app.ui3;

import app.ui4.ActionHandler;
import app.ui4.ProfileComposables;
import app.ui4.SearchScreens;
import androidx.compose.runtime.Composer;

public final class SwitchableContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final String text;

    public final kotlin.jvm.functions.Function0 onClick;

    public SwitchableContentLambda(int i, int kind, String str, kotlin.jvm.functions.Function0 function0) {
        this.kind = kind;
        this.text = str;
        this.onClick = function0;
    }

    /**
     * Shortcut for the default branch, since kind 2 is neither 0 nor 1.
     */
    public SwitchableContentLambda(String str, kotlin.jvm.functions.Function0 function0) {
        this.kind = 2;
        this.text = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 ignore the second argument and pass fixed masks, 49 and 1, through
                // g2.s_2.M.
                MarkdownRenderer.showCodeViewDialog(this.text, this.onClick, (Composer) obj, g2.s_2.M(49));
                return zb.z_2.a;
            case 1:
                ProfileComposables.CommentRow(this.text, this.onClick, (Composer) obj, g2.s_2.M(1));
                return zb.z_2.a;
            default:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String str = this.text;
                    // Empty text still opens and closes a replace group under its own key, so its
                    // slot layout stays separate from the non-empty branch when the text switches
                    // between the two.
                    if (str.length() == 0) {
                        composer.startReplaceGroup(-117458127);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(966035037);
                        Object objrememberedValue = composer.rememberedValue();
                        // The ActionHandler(5) is built only when the remembered slot holds the
                        // g2.m_2.a marker, so later recompositions reuse the same instance.
                        if (objrememberedValue == g2.m_2.a) {
                            objrememberedValue = new ActionHandler(5);
                            composer.updateRememberedValue(objrememberedValue);
                        }
                        c2.e7_2.f(this.onClick, f4.p_2.a(x2.n_2.a, false, (kotlin.jvm.functions.Function1) objrememberedValue), false, null, null, SearchScreens.lambdaConstant84, composer, 1572864, 60);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
        }
    }
}
