/*
 * Draws a settings card for one stored token. A padded outer node holds a header row with the
 * title and a remove menu, then the shortened code, then a progress indicator driven by
 * refreshSeconds, then a footer row with the countdown text and a copy button. All three nodes use
 * the same constructor and setter lambdas, which are read once into locals and reused. Both
 * actions are remembered MultiTask objects, rebuilt only when the values they capture change.
 */
package app.ui4;

import android.content.Context;

import app.ui3.FormControls;
import app.ui3.IssueUiUtils;
import app.ui3.MenuAction;
import app.ui3.MultiTask;
import app.theme.ThemeColors;

public final class TokenSettingsContent implements kotlin.jvm.functions.Function2 {
    /**
     * May be null. A null token switches the code text to the fallback message in the error color
     * and hides the copy button.
     */
    public final String token;
    public final ThemeColors colors;
    /**
     * Feeds both the remembered RefreshProgress lambda and the countdown text in the footer.
     */
    public final int refreshSeconds;
    public final String label;
    /**
     * Handed to the remove action together with label, but it is not one of that remembered
     * action's keys.
     */
    public final androidx.compose.runtime.MutableState tokenState;
    public final Context context;

    public TokenSettingsContent(String token, ThemeColors colors, int refreshSeconds, String label, androidx.compose.runtime.MutableState tokenState, Context context) {
        this.token = token;
        this.colors = colors;
        this.refreshSeconds = refreshSeconds;
        this.label = label;
        this.tokenState = tokenState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two flag bits equal 2, that is 2 set and 1 clear.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
            androidx.compose.ui.Modifier paddedModifier = i1.d_2.y(modifier, 16);
            // A padding of 16 is applied to the outer modifier before the node is configured with
            // it.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.g(12), x2.b_2.d0, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = x2.a_2.c(composer, paddedModifier);
            x3.h_2.N.getClass();
            // This constructor and the five setters below are reused unchanged for the header and
            // footer rows.
            kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
            composer.startReusableNode();
            // The node is created only while inserting. Otherwise the existing node is reused and
            // configured again by the setter calls.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, columnLocals, setLocals);
            Integer columnHash = columnKeyHash;
            kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, columnHash, setKeyHash);
            kotlin.jvm.functions.Function1 setReusable = x3.g_2.h;
            g2.s_2.G(composer, setReusable);
            kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, columnModifier, setModifier);

            // Header row: account label and its menu
            androidx.compose.ui.Modifier headerFill = i1.c2_2.c(modifier, 1.0F);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = i1.j_2.g;
            androidx.compose.ui.Alignment.Vertical rowAlignment = x2.b_2.a0;
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = i1.x1_2.a(rowArrangement, rowAlignment, composer, 6);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerModifier = x2.a_2.c(composer, headerFill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, headerPolicy, setMeasurePolicy);
            g2.s_2.K(composer, headerLocals, setLocals);
            j6.e0_2.u(headerKeyHash, composer, setKeyHash, composer, setReusable);
            g2.s_2.K(composer, headerModifier, setModifier);
            String label = this.label;
            // The title joins a fixed prefix with label. A label of work gives "GitHub · work".
            String title = "GitHub \u00b7 " + label;
            ThemeColors ThemeColors = this.colors;
            c2.ua_2.b(title, null, ThemeColors.textPrimary, 0L, m4.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
            String removeText = oc.a_2.X("\u79fb\u9664\u5bc6\u94a5");
            boolean labelChanged = composer.changed(label);
            Object removeAction = composer.rememberedValue();
            Object empty = g2.m_2.a;
            // The remove action is rebuilt only when label changes or the slot is still empty.
            if (labelChanged || removeAction == empty) {
                removeAction = new MultiTask(4, label, this.tokenState);
                composer.updateRememberedValue(removeAction);
            }
            // The overflow menu is built from a single MenuAction flagged true that wraps the
            // remembered remove action.
            FormControls.overflowMenu(a.a_2.N(new MenuAction(removeText, true, (kotlin.jvm.functions.Function0) removeAction)), 0L, composer, 0, 2);
            // Closes the header row, so the code text and the progress indicator below attach to
            // the outer node.
            composer.endNode();

            // The code is shown as its first and last three characters
            String str = this.token;
            String g0;
            // The fallback text covers two cases: a null token, and a null result from the
            // formatting call.
            if (str == null || (g0 = a1.p0_2.g(uc.m_2.l0(3, str), " ", uc.m_2.m0(3, str))) == null) {
                g0 = oc.a_2.X("\u5bc6\u94a5\u65e0\u6cd5\u89e3\u5bc6");
            }
            long codeColor;
            // The error color marks a missing token; otherwise the accent color is used.
            if (str == null) {
                codeColor = ThemeColors.error;
            } else {
                codeColor = ThemeColors.accent;
            }
            c2.ua_2.b(g0, null, codeColor, u4.a_2.e(34), m4.k_2.W, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            int i2 = this.refreshSeconds;
            boolean d2 = composer.changed(i2);
            Object O = composer.rememberedValue();
            // RefreshProgress is rebuilt only when refreshSeconds changes; for example, going from
            // 30 to 29 creates a new instance.
            if (d2 || O == empty) {
                O = new RefreshProgress(i2);
                composer.updateRememberedValue(O);
            }
            c2.z6_2.b((kotlin.jvm.functions.Function0) O, i1.c2_2.c(modifier, 1.0F), ThemeColors.accent, ThemeColors.track, 0, 0.0F, null, composer, 48);

            // Footer row: refresh countdown and copy button
            androidx.compose.ui.Modifier footerFill = i1.c2_2.c(modifier, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy footerPolicy = i1.x1_2.a(rowArrangement, rowAlignment, composer, 6);
            int footerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier footerModifier = x2.a_2.c(composer, footerFill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, footerPolicy, setMeasurePolicy);
            g2.s_2.K(composer, footerLocals, setLocals);
            j6.e0_2.u(footerKeyHash, composer, setKeyHash, composer, setReusable);
            g2.s_2.K(composer, footerModifier, setModifier);
            // The countdown text is built by filling the {0} template with refreshSeconds.
            c2.ua_2.b(oc.a_2.Z("{0}s \u540e\u5237\u65b0", i2), null, ThemeColors.textSecondary, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // The copy button appears only when a token exists. Both branches open a replace group
            // with distinct keys, and they share the endReplaceGroup below.
            if (str != null) {
                composer.startReplaceGroup(553332760);
                String X = oc.a_2.X("\u590d\u5236\u9a8c\u8bc1\u7801");
                Context context = this.context;
                // The copy action is keyed on the context instance and the token, so a new token
                // rebuilds it with the new value.
                boolean h2 = composer.changedInstance(context) | composer.changed(str);
                Object O3 = composer.rememberedValue();
                if (h2 || O3 == empty) {
                    O3 = new MultiTask(5, context, str);
                    composer.updateRememberedValue(O3);
                }
                IssueUiUtils.textButton(X, 0L, (kotlin.jvm.functions.Function0) O3, composer, 0, 2);
            } else {
                composer.startReplaceGroup(-26501728);
            }
            composer.endReplaceGroup();
            // The first endNode closes the footer row, and the second closes the outer node opened
            // at the top.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
