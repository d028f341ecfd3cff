/*
 * Supplies either a two-line title block or a commit selector as a Compose lambda. Kind 0 emits
 * one layout node with a title in the Material typography's titleMedium style. When $url is
 * present, the node adds a second line in the theme's secondary color whose modifier carries
 * $onClick if one was given. Kind 1 forwards the same three values to
 * ProfileComposables.commitSelector. Only the constructor's arity decides the kind.
 */
package app.ui3;

import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui4.ProfileComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class TitledLambda implements Function2 {
    public final int $kind;
    public final Function0 $onClick;
    public final String $text;
    public final String $url;

    /**
     * The three-argument form gives kind 0, the title block.
     */
    public TitledLambda(String str, String str2, Function0 function0) {
        this.$kind = 0;
        this.$text = str;
        this.$url = str2;
        this.$onClick = function0;
    }

    /**
     * The extra int only selects kind 1 and is not stored.
     */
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
                Composer currentComposer = (Composer) composer;
                changedFlags = ((Number) changed).intValue();
                // Low two bits equal to 2 mean the inputs are unchanged, so the composer may skip
                // to the group end instead of rebuilding the node.
                if (currentComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, currentComposer, 0);
                    int compositeKeyHash = Long.hashCode(currentComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier.Companion companion = x2.n_2.a;
                    androidx.compose.ui.Modifier modifier = x2.a_2.c(currentComposer, companion);
                    x3.h_2.N.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                    // emit the layout node, then set its policy, locals, key hash and modifier
                    currentComposer.startReusableNode();
                    if (currentComposer.getInserting()) {
                        currentComposer.createNode(nodeFactory);
                    } else {
                        currentComposer.useNode();
                    }
                    g2.s_2.K(currentComposer, measurePolicy, x3.g_2.f);
                    g2.s_2.K(currentComposer, localMap, x3.g_2.e);
                    g2.s_2.K(currentComposer, compositeKeyHash, x3.g_2.g);
                    g2.s_2.G(currentComposer, x3.g_2.h);
                    g2.s_2.K(currentComposer, modifier, x3.g_2.d);
                    // The typography is read from the composition, so the title follows whatever
                    // typography is provided above this call.
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) currentComposer.consume(c2.mb_2.a)).getTitleMedium();
                    c2.ua_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, currentComposer, 0, 24960, 110590);
                    // Each branch opens a replace group with a distinct key, and the null branch's
                    // group is empty. Switching $url between null and non-null then keeps later
                    // slots aligned.
                    if (this.$url == null) {
                        currentComposer.startReplaceGroup(-795445988);
                        currentComposer.endReplaceGroup();
                    } else {
                        currentComposer.startReplaceGroup(-795732366);
                        long fontSize = u4.a_2.e(12);
                        long secondaryText = ((ThemeColors) currentComposer.consume(AppTheme.LocalColors)).secondaryText;
                        // With $onClick null the plain companion modifier is used. Otherwise
                        // c1.p_2.l wraps it with $onClick. The size comes from u4.a_2.e(12).
                        c2.ua_2.b(this.$url, this.$onClick != null ? c1.p_2.l(companion, false, null, null, this.$onClick, 15) : companion, secondaryText, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, currentComposer, 24576, 24960, 241640);
                        currentComposer.endReplaceGroup();
                    }
                    // Matches startReusableNode. Either replace group above has already closed by
                    // this point.
                    currentComposer.endNode();
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Number) changed).intValue();
                // The flags are the constant M(1), and the incoming changed value is only unboxed
                // as a type check.
                ProfileComposables.commitSelector(this.$text, this.$url, this.$onClick, (Composer) composer, g2.s_2.M(1));
                return Unit.INSTANCE;
        }
    }
}
