/*
 * Renders dialog buttons as Compose content, chosen by kind. Kind 0 draws a single button whose
 * action is a ShowDialogAction built with last argument 1. Any other kind lays out a row holding
 * two buttons. The first row button uses a ShowDialogAction with last argument 0, and the second
 * uses a c2.n2_2 callback over the shared state. Each button's content is a TrafficComposables
 * lambda from the theme colors with its own index. Actions that capture the coroutine scope and
 * Context are rebuilt whenever either instance changes, while the state-only action is built once.
 */
package vb;

import android.content.Context;

import app.theme.ThemeColors;
import app.ui3.ShowDialogAction;
import app.ui3.TrafficComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

public final class DialogActionsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ThemeColors owner;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState state;

    /**
     * obj is the Composer and obj2 the changed mask that shouldExecute tests.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The non-short-circuit | makes both changedInstance calls run, so the
                    // composer records both the scope and the context each time. With ||, a
                    // changed scope would skip recording the context, and the next comparison
                    // would be made against an old value.
                    boolean inputsChanged = composer.changedInstance(this.scope) | composer.changedInstance(this.context);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt when the scope or Context instance differs from the
                    // last composition, so it never captures a stale one. On first composition the
                    // g2.m_2.a check creates it.
                    if (inputsChanged || action == g2.m_2.a) {
                        action = new ShowDialogAction(this.scope, this.state, this.context, 1);
                        composer.updateRememberedValue(action);
                    }
                    c2.e7_2.q((kotlin.jvm.functions.Function0) action, null, false, null, null, null, r2.i.d(-1007266156, new TrafficComposables(this.owner, 12), composer), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Row node emitted the same way as in AccessSettingsContent kind 0: create or
                    // reuse the node, set policy, locals, key hash and modifier, emit the
                    // children, then call endNode.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.a0, composer, 0);
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = x2.a_2.c(composer, x2.n_2.a);
                    x3.h_2.N.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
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
                    kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
                    // Uses the same paired change check as kind 0, so the primary action is keyed
                    // on both scope and Context.
                    boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(this.context);
                    Object primaryAction = composer.rememberedValue();
                    if (inputsChanged || primaryAction == g2.m_2.a) {
                        primaryAction = new ShowDialogAction(coroutineScope, this.state, this.context, 0);
                        composer.updateRememberedValue(primaryAction);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) primaryAction;
                    c2.e7_2.q(function0, null, false, null, null, null, r2.i.d(-413925190, new TrafficComposables(this.owner, 8), composer), composer, 805306368, 510);
                    // This action captures only the state, so it is remembered with no keys and
                    // kept for the life of this group.
                    Object secondaryAction = composer.rememberedValue();
                    if (secondaryAction == g2.m_2.a) {
                        secondaryAction = new c2.n2_2(this.state, 17);
                        composer.updateRememberedValue(secondaryAction);
                    }
                    // Both buttons are emitted between node creation and endNode, so they become
                    // the row's children in this order.
                    c2.e7_2.q((kotlin.jvm.functions.Function0) secondaryAction, null, false, null, null, null, r2.i.d(521597937, new TrafficComposables(this.owner, 9), composer), composer, 805306374, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return zb.z_2.a;
        }
    }

    /**
     * Parameter order differs from field order; the final int is kind.
     */
    public DialogActionsContent(kotlinx.coroutines.CoroutineScope coroutineScope, Context context, MutableState mutableState, ThemeColors themeColors, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.context = context;
        this.state = mutableState;
        this.owner = themeColors;
    }
}
