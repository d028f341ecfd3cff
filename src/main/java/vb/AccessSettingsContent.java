/*
 * Renders one of five Compose fragments chosen by kind, colored from the shared ThemeColors and
 * mostly driven by the one MutableState. Kind 0 lays out a row with a weighted bold title and,
 * only while the download task list is non-empty, a button whose click callback is built once and
 * remembered. Kinds 1 and 3 read the state as a Boolean: 1 draws a check icon when it is true, and
 * 3 draws an icon button whose click callback is a StateUpdater2 over the state. Kind 2 reads the
 * state as a String and shows its length over 80. Any other kind shows one of two notes chosen by
 * a Boolean.
 */
package vb;

import com.pelbevex.R;
import com.pelbevex.data.Downloads;

import app.ui4.StateUpdater2;
import app.theme.ThemeColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.ui3.IssueUiUtils;
import app.ui3.TrafficComposables;

public final class AccessSettingsContent implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 3 each have a case, and every other value falls to
     * the default branch.
     */
    public final int kind;
    public final ThemeColors owner;
    /**
     * The value type depends on kind: Boolean for 1, 3 and the default branch, and String for 2.
     * Kind 0 only hands the state to its remembered click callback. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    public final MutableState state;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        kotlin.Unit unit = zb.z_2.a;
        switch (this.kind) {
            case 0:
                // Low two bits equal to 2 mean the caller reported no changed inputs, so
                // shouldExecute may decline. In that case the else branch jumps to the group end
                // instead of redrawing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.b0, composer, 48);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = x2.a_2.c(composer, x2.n_2.a);
                    x3.h_2.N.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                    // Emits a layout node by hand: a new node is created on first insertion and
                    // reused on recomposition. Then policy, locals, key hash and modifier are set
                    // before any child. The endNode call at the bottom closes the node, so
                    // everything emitted in between becomes a child of this row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    g2.s_2.K(composer, rowPolicy, x3.g_2.f);
                    g2.s_2.K(composer, locals, x3.g_2.e);
                    g2.s_2.K(composer, Integer.valueOf(hash), x3.g_2.g);
                    g2.s_2.G(composer, x3.g_2.h);
                    g2.s_2.K(composer, modifier, x3.g_2.d);
                    String title = oc.a_2.X("\u4e0b\u8f7d\u8bb0\u5f55"); // 下载记录
                    long textColor = this.owner.textPrimary;
                    long fontSize = u4.a_2.e(18);
                    androidx.compose.ui.text.font.FontWeight fontWeight = m4.k_2.V;
                    if (!(1.0f > 0.0d)) {
                        j1.a_2.a("invalid weight; must be greater than zero");
                    }
                    c2.ua_2.b(title, new i1.f1_2(1.0f, true), textColor, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                    // The button appears only when Downloads holds at least one task. The two
                    // branches use different replace-group keys, so Compose treats them as
                    // separate groups when the list empties or fills.
                    if (!Downloads.INSTANCE.getTasks().isEmpty()) {
                        composer.startReplaceGroup(-1809504623);
                        // The c2.n2_2 callback over the state is created only when rememberedValue
                        // returns g2.m_2.a, which happens on first composition. Later compositions
                        // reuse the stored instance.
                        Object remembered = composer.rememberedValue();
                        if (remembered == g2.m_2.a) {
                            remembered = new c2.n2_2(this.state, 16);
                            composer.updateRememberedValue(remembered);
                        }
                        c2.e7_2.q((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, r2.i.d(-1276419310, new TrafficComposables(this.owner, 7), composer), composer, 805306374, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1809390264);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Both branches open a replace group with their own key and share the
                    // endReplaceGroup below. This keeps the group structure balanced whether or
                    // not the icon is drawn.
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        composer.startReplaceGroup(559694209);
                        IssueUiUtils.IconImage(R.drawable.oc_check, this.owner.textPrimary, 16, null, null, composer, 384, 24);
                    } else {
                        composer.startReplaceGroup(170685893);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // For example, a 25-character value renders "25/80". This code only displays
                    // the count; it does not limit the length.
                    String str = ((String) this.state.getValue()).length() + "/80";
                    long fontSize = u4.a_2.e(12);
                    c2.ua_2.b(str, null, this.owner.textSecondary, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MutableState mutableState = this.state;
                    // True shows oc_eye and false shows oc_lock. The label passed below is picked
                    // from the same Boolean, so icon and label always change together.
                    int icon = ((Boolean) mutableState.getValue()).booleanValue() ? R.drawable.oc_eye : R.drawable.oc_lock;
                    // The callback is remembered without keys, so it keeps the MutableState
                    // captured on first composition.
                    Object toggle = composer.rememberedValue();
                    if (toggle == g2.m_2.a) {
                        toggle = new StateUpdater2(mutableState, 11);
                        composer.updateRememberedValue(toggle);
                    }
                    IssueUiUtils.IconButton(icon, (kotlin.jvm.functions.Function0) toggle, this.owner.textSecondary, false, oc.a_2.X(((Boolean) mutableState.getValue()).booleanValue() ? "\u9690\u85cf Token" : "\u663e\u793a Token"), composer, 48, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The state Boolean picks one of two fixed texts, and each one goes through
                    // oc.a_2.X before it is displayed.
                    boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
                    String message = booleanValue ? oc.a_2.X("\u5f00\u542f\u540e\uff0c\u6709\u8bbf\u95ee\u6743\u9650\u7684\u4eba\u53ef\u4ee5 Fork \u6b64\u4ed3\u5e93\uff0cFork \u51fa\u7684\u526f\u672c\u4e0d\u518d\u53d7\u6b64\u4ed3\u5e93\u7684\u6743\u9650\u7ea6\u675f\u3002") : oc.a_2.X("\u5173\u95ed\u540e\uff0c\u5176\u4ed6\u4eba\u65e0\u6cd5\u518d Fork \u6b64\u4ed3\u5e93\uff1b\u5bf9\u79c1\u6709\u4ed3\u5e93\u5173\u95ed Fork \u65f6\uff0cGitHub \u53ef\u80fd\u5220\u9664\u5df2\u6709\u7684 Fork\u3002");
                    long textColor = this.owner.textPrimary;
                    c2.ua_2.b(message, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Stores its arguments as given; the int becomes kind.
     */
    public AccessSettingsContent(ThemeColors themeColors, MutableState mutableState, int i) {
        this.kind = i;
        this.owner = themeColors;
        this.state = mutableState;
    }
}
