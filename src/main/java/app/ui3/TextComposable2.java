/*
 * Renders short text inside a composable callback, with kind choosing the ThemeColors color, the
 * extra styling and the layout. Each case unpacks the Composer and the Integer change mask and
 * runs its content only when composer.shouldExecute allows it; otherwise it calls skipToGroupEnd
 * so a skipped call still closes its group. Most kinds draw the stored text through
 * ContentCard.styledText. Kind 5 emits its own layout node holding a headline and a body, and
 * kinds 7, 9 and 10 build their text from fixed messages.
 */
package app.ui3;

import app.theme.ThemeColors;
import app.ui.ContentCard;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class TextComposable2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final ThemeColors style;

    /**
     * Here the caller chooses kind; the two-argument constructor below always fixes it at 6.
     */
    public TextComposable2(String str, ThemeColors themeColors, int i) {
        this.kind = i;
        this.text = str;
        this.style = themeColors;
    }

    public TextComposable2(ThemeColors themeColors, String str) {
        this.kind = 6;
        this.style = themeColors;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // (changed & 3) != 2 is false only when the low two bits equal 2. For example,
                // changed 6 (binary 110) gives 2, so the call may be skipped, while 7 gives 3 and
                // forces the content to run. changed & 1 is passed as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            // Kinds 1 and 3 and the default render identically in textSecondary, just as kinds 0
            // and 8 render identically in textPrimary.
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ContentCard.styledText(this.text, null, this.style.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                } else {
                    composer2.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // Kind 2 differs from kind 0 by passing u4.a_2.e(13) and u4.a_2.e(19) together
                    // with its own flag and mask values.
                    ContentCard.styledText(this.text, null, this.style.textPrimary, u4.a_2.e(13), null, null, 0L, null, u4.a_2.e(19), 0, false, 0, 0, null, composer3, 24576, 48, 260074);
                } else {
                    composer3.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    ContentCard.styledText(this.text, null, this.style.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262138);
                } else {
                    composer4.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Kind 4 uses textPrimary with u4.a_2.e(14) and m4.p_2.c; kind 5 reuses the
                    // same styling in textSecondary with e(13) for its body.
                    ContentCard.styledText(this.text, null, this.style.textPrimary, u4.a_2.e(14), null, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24576, 0, 261994);
                } else {
                    composer5.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                if (composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    androidx.compose.ui.layout.MeasurePolicy arrangement = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer6, 0);
                    int hashCode = Long.hashCode(composer6.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer6.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
                    androidx.compose.ui.Modifier materialized = x2.a_2.c(composer6, modifier);
                    x3.h_2.N.getClass();
                    kotlin.jvm.functions.Function0 composeNodeInit = x3.g_2.b;
                    // The node calls must stay in this order. startReusableNode comes first, then
                    // createNode when the composer is inserting or useNode when it is reusing,
                    // then the node updates and the content, and finally endNode. Dropping endNode
                    // would leave the composer's node unbalanced.
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(composeNodeInit);
                    } else {
                        composer6.useNode();
                    }
                    g2.s_2.K(composer6, arrangement, x3.g_2.f);
                    g2.s_2.K(composer6, locals, x3.g_2.e);
                    g2.s_2.K(composer6, Integer.valueOf(hashCode), x3.g_2.g);
                    g2.s_2.G(composer6, x3.g_2.h);
                    g2.s_2.K(composer6, materialized, x3.g_2.d);
                    // First line as a headline, the remaining lines below it.
                    DescriptionText.headline((String) tc.i.w(uc.m_2.T(this.text)), null, 0L, u4.a_2.e(20), m4.k_2.V, 0, 0L, composer6, 27648, 102);
                    String trim = uc.m_2.n0(uc.m_2.f0('\n', this.text, "")).toString();
                    // Both branches open and close a replace group with distinct keys, so the
                    // composer can tell the layout with a body apart from the headline-only one
                    // across recompositions.
                    if (trim.length() > 0) {
                        composer6.startReplaceGroup(20563750);
                        i1.d_2.h(composer6, i1.c2_2.d(modifier, 8));
                        ContentCard.styledText(trim, null, this.style.textSecondary, u4.a_2.e(13), null, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0, null, composer6, 24576, 0, 261994);
                        composer6.endReplaceGroup();
                    } else {
                        composer6.startReplaceGroup(20775170);
                        composer6.endReplaceGroup();
                    }
                    composer6.endNode();
                } else {
                    composer6.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = (Integer) obj2;
                if (composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 24576, 0, 262122);
                } else {
                    composer7.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = (Integer) obj2;
                if (composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    // Kind 7 never draws the text itself; it only tests the text for null to
                    // choose between two fixed messages passed through oc.a_2.X.
                    ContentCard.styledText(oc.a_2.X(this.text == null ? "尚未创建的 Gist 内容不会保存。" : "未保存的修改将会丢失。"), null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262138);
                } else {
                    composer8.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = (Integer) obj2;
                if (composer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262138);
                } else {
                    composer9.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 9:
                Composer composer10 = (Composer) obj;
                int changed10 = (Integer) obj2;
                if (composer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    // Kind 9 passes the text to oc.a_2.Z together with a fixed template containing
                    // {0}.
                    ContentCard.styledText(oc.a_2.Z("撤销后，对 {0} 的邀请立即失效，需要重新发送才能协作。", this.text), null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262138);
                } else {
                    composer10.skipToGroupEnd();
                }
                return zb.z_2.a;
            case 10:
                Composer composer11 = (Composer) obj;
                int changed11 = (Integer) obj2;
                if (composer11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    // A null text falls back to a fixed message from oc.a_2.X and is drawn in
                    // textSecondary. Any non-null text, including an empty one, is drawn in
                    // textPrimary.
                    String str = this.text;
                    if (str == null) {
                        str = oc.a_2.X("无");
                    }
                    ContentCard.styledText(str, null, this.text == null ? this.style.textSecondary : this.style.textPrimary, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 24576, 0, 262122);
                } else {
                    composer11.skipToGroupEnd();
                }
                return zb.z_2.a;
            default:
                Composer composer12 = (Composer) obj;
                int changed12 = (Integer) obj2;
                if (composer12.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    ContentCard.styledText(this.text, null, this.style.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262138);
                } else {
                    composer12.skipToGroupEnd();
                }
                return zb.z_2.a;
        }
    }
}
