package app.ui3;

import app.theme.ThemeColors;
import app.ui.ContentCard;

/**
 * Composable text content whose styling is picked by kind; most kinds differ only in colour, size
 * or weight.
 */
public final class TextComposable2 implements mc.e_2 {
    public final int kind;
    public final String text;
    public final ThemeColors style;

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
                g2.i0_2 composer = (g2.i0_2) obj;
                int changed = (Integer) obj2;
                // Standard composable skip check: when the parameters are unchanged and the
                // composer allows skipping, drawing is skipped via U().
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            case 1:
                g2.i0_2 composer2 = (g2.i0_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                } else {
                    composer2.U();
                }
                return zb.z_2.a;
            case 2:
                g2.i0_2 composer3 = (g2.i0_2) obj;
                int changed3 = (Integer) obj2;
                if (composer3.R(changed3 & 1, (changed3 & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, u4.a_2.e(13), null, null, 0L, null, u4.a_2.e(19), 0, false, 0, 0, null, composer3, 24576, 48, 260074);
                } else {
                    composer3.U();
                }
                return zb.z_2.a;
            case 3:
                g2.i0_2 composer4 = (g2.i0_2) obj;
                int changed4 = (Integer) obj2;
                if (composer4.R(changed4 & 1, (changed4 & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262138);
                } else {
                    composer4.U();
                }
                return zb.z_2.a;
            case 4:
                g2.i0_2 composer5 = (g2.i0_2) obj;
                int changed5 = (Integer) obj2;
                if (composer5.R(changed5 & 1, (changed5 & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, u4.a_2.e(14), null, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24576, 0, 261994);
                } else {
                    composer5.U();
                }
                return zb.z_2.a;
            case 5:
                g2.i0_2 composer6 = (g2.i0_2) obj;
                int changed6 = (Integer) obj2;
                if (composer6.R(changed6 & 1, (changed6 & 3) != 2)) {
                    // Kind 5 lays out a column by hand: the node is created or reused, then its
                    // measure policy, locals, key hash, and modifier are set in that order.
                    i1.v_2 arrangement = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer6, 0);
                    int hashCode = Long.hashCode(composer6.T);
                    g2.r1_2 locals = composer6.l();
                    x2.n_2 modifier = x2.n_2.a;
                    x2.q_2 materialized = x2.a_2.c(composer6, modifier);
                    x3.h_2.N.getClass();
                    x3.f_2 composeNodeInit = x3.g_2.b;
                    composer6.f0();
                    if (composer6.S) {
                        composer6.k(composeNodeInit);
                    } else {
                        composer6.p0();
                    }
                    g2.s_2.K(composer6, arrangement, x3.g_2.f);
                    g2.s_2.K(composer6, locals, x3.g_2.e);
                    g2.s_2.K(composer6, Integer.valueOf(hashCode), x3.g_2.g);
                    g2.s_2.G(composer6, x3.g_2.h);
                    g2.s_2.K(composer6, materialized, x3.g_2.d);
                    // First line as a headline, the remaining lines below it.
                    DescriptionText.headline((String) tc.i.w(uc.m_2.T(this.text)), null, 0L, u4.a_2.e(20), m4.k_2.V, 0, 0L, composer6, 27648, 102);
                    // Everything after the first newline, trimmed; for single-line text this is
                    // empty and only the headline is drawn.
                    String trim = uc.m_2.n0(uc.m_2.f0('\n', this.text, "")).toString();
                    if (trim.length() > 0) {
                        // Both branches open and close a group with their own key so the slot
                        // table keeps the same shape whether or not the body is present.
                        composer6.b0(20563750);
                        i1.d_2.h(composer6, i1.c2_2.d(modifier, 8));
                        ContentCard.styledText(trim, null, this.style.textSecondary, u4.a_2.e(13), null, m4.p_2.c, 0L, null, 0L, 0, false, 0, 0, null, composer6, 24576, 0, 261994);
                        composer6.p(false);
                    } else {
                        composer6.b0(20775170);
                        composer6.p(false);
                    }
                    composer6.p(true);
                } else {
                    composer6.U();
                }
                return zb.z_2.a;
            case 6:
                g2.i0_2 composer7 = (g2.i0_2) obj;
                int changed7 = (Integer) obj2;
                if (composer7.R(changed7 & 1, (changed7 & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, u4.a_2.e(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 24576, 0, 262122);
                } else {
                    composer7.U();
                }
                return zb.z_2.a;
            case 7:
                g2.i0_2 composer8 = (g2.i0_2) obj;
                int changed8 = (Integer) obj2;
                if (composer8.R(changed8 & 1, (changed8 & 3) != 2)) {
                    // A null text selects the message for content that was never created; any
                    // non-null text selects the message about losing edits.
                    ContentCard.styledText(oc.a_2.X(this.text == null ? "尚未创建的 Gist 内容不会保存。" : "未保存的修改将会丢失。"), null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262138);
                } else {
                    composer8.U();
                }
                return zb.z_2.a;
            case 8:
                g2.i0_2 composer9 = (g2.i0_2) obj;
                int changed9 = (Integer) obj2;
                if (composer9.R(changed9 & 1, (changed9 & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262138);
                } else {
                    composer9.U();
                }
                return zb.z_2.a;
            case 9:
                g2.i0_2 composer10 = (g2.i0_2) obj;
                int changed10 = (Integer) obj2;
                if (composer10.R(changed10 & 1, (changed10 & 3) != 2)) {
                    ContentCard.styledText(oc.a_2.Z("撤销后，对 {0} 的邀请立即失效，需要重新发送才能协作。", this.text), null, this.style.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262138);
                } else {
                    composer10.U();
                }
                return zb.z_2.a;
            case 10:
                g2.i0_2 composer11 = (g2.i0_2) obj;
                int changed11 = (Integer) obj2;
                if (composer11.R(changed11 & 1, (changed11 & 3) != 2)) {
                    String str = this.text;
                    // Null text shows a placeholder in the secondary colour; real text uses the
                    // primary colour.
                    if (str == null) {
                        str = oc.a_2.X("无");
                    }
                    ContentCard.styledText(str, null, this.text == null ? this.style.textSecondary : this.style.textPrimary, u4.a_2.e(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 24576, 0, 262122);
                } else {
                    composer11.U();
                }
                return zb.z_2.a;
            default:
                g2.i0_2 composer12 = (g2.i0_2) obj;
                int changed12 = (Integer) obj2;
                if (composer12.R(changed12 & 1, (changed12 & 3) != 2)) {
                    ContentCard.styledText(this.text, null, this.style.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262138);
                } else {
                    composer12.U();
                }
                return zb.z_2.a;
        }
    }
}
