package app.ui3;

import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui4.ProfileComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for a title row (kind 0) or commitSelector (kind 1). The two constructors differ
 * only by the unused trailing int.
 */
public final class TitledLambda implements Function2 {
    public final int $kind;
    public final Function0 $onClick;
    public final String $text;
    public final String $url;

    public TitledLambda(String str, String str2, Function0 function0) {
        this.$kind = 0;
        this.$text = str;
        this.$url = str2;
        this.$onClick = function0;
    }

    public TitledLambda(String str, String str2, Function0 function0, int i) {
        this.$kind = 1;
        this.$text = str;
        this.$url = str2;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags;
        switch ($kind) {
            case 0: {
                g2.i0_2 currentComposer = (g2.i0_2) composer;
                changedFlags = ((Number) changed).intValue();
                // The group is skipped when the flags show nothing changed, and U then skips its
                // content.
                if (currentComposer.R(changedFlags & 1, (changedFlags & 3) != 2)) {
                    i1.v_2 measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, currentComposer, 0);
                    int compositeKeyHash = Long.hashCode(currentComposer.T);
                    g2.r1_2 localMap = currentComposer.l();
                    x2.n_2 companion = x2.n_2.a;
                    x2.q_2 modifier = x2.a_2.c(currentComposer, companion);
                    x3.h_2.N.getClass();
                    x3.f_2 nodeFactory = x3.g_2.b;
                    // emit the layout node, then set its policy, locals, key hash and modifier
                    currentComposer.f0();
                    if (currentComposer.S) {
                        currentComposer.k(nodeFactory);
                    } else {
                        currentComposer.p0();
                    }
                    g2.s_2.K(currentComposer, measurePolicy, x3.g_2.f);
                    g2.s_2.K(currentComposer, localMap, x3.g_2.e);
                    g2.s_2.K(currentComposer, compositeKeyHash, x3.g_2.g);
                    g2.s_2.G(currentComposer, x3.g_2.h);
                    g2.s_2.K(currentComposer, modifier, x3.g_2.d);
                    i4.o0_2 textStyle = ((c2.lb_2) currentComposer.j(c2.mb_2.a)).h;
                    // The title is limited to 1 line and uses the theme text style read from the
                    // composition local.
                    c2.ua_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, currentComposer, 0, 24960, 110590);
                    // The subtitle line is optional. Each branch opens and closes its own
                    // replaceable group so the group structure stays balanced when $url toggles
                    // between null and set.
                    if (this.$url == null) {
                        currentComposer.b0(-795445988);
                        currentComposer.p(false);
                    } else {
                        currentComposer.b0(-795732366);
                        long fontSize = u4.a_2.e(12);
                        long secondaryText = ((ThemeColors) currentComposer.j(AppTheme.LocalColors)).secondaryText;
                        // The subtitle is clickable only when $onClick is given. Otherwise the
                        // plain modifier is used.
                        c2.ua_2.b(this.$url, this.$onClick != null ? c1.p_2.l(companion, false, null, null, this.$onClick, 15) : companion, secondaryText, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, currentComposer, 24576, 24960, 241640);
                        currentComposer.p(false);
                    }
                    // This closes the column node opened by f0.
                    currentComposer.p(true);
                } else {
                    currentComposer.U();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Number) changed).intValue();
                ProfileComposables.commitSelector(this.$text, this.$url, this.$onClick, (g2.i0_2) composer, g2.s_2.M(1));
                return Unit.INSTANCE;
        }
    }
}
