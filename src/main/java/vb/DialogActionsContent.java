package vb;

import android.content.Context;

import app.theme.ThemeColors;

/**
 * Dialog action buttons chosen by kind: 0 is a single button, and any other value is a row with a
 * primary and a secondary button.
 */
public final class DialogActionsContent implements mc.e_2 {
    public final int kind;
    public final ThemeColors owner;
    public final Context context;
    public final xc.y_2 scope;
    public final g2.e1_2 state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g2.i0_2 composer = (g2.i0_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // The action captures scope and context, so it is rebuilt when either changes,
                    // not only on first composition.
                    boolean inputsChanged = composer.h(this.scope) | composer.h(this.context);
                    Object action = composer.O();
                    // Uses | rather than || so both h calls always run; each records its input in
                    // the slot table.
                    if (inputsChanged || action == g2.m_2.a) {
                        action = new ShowDialogAction(this.scope, this.state, this.context, 1);
                        composer.m0(action);
                    }
                    c2.e7_2.q((mc.a_2) action, null, false, null, null, null, r2.i.d(-1007266156, new TrafficComposables(this.owner, 12), composer), composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return zb.z_2.a;
            default:
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // The row node is built by hand and must follow the order create or reuse,
                    // policy, locals, hash, modifier, then p(true).
                    i1.y1_2 rowPolicy = i1.x1_2.a(i1.j_2.a, x2.b_2.a0, composer, 0);
                    int hash = Long.hashCode(composer.T);
                    g2.r1_2 locals = composer.l();
                    x2.q_2 modifier = x2.a_2.c(composer, x2.n_2.a);
                    x3.h_2.N.getClass();
                    x3.f_2 nodeFactory = x3.g_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    g2.s_2.K(composer, rowPolicy, x3.g_2.f);
                    g2.s_2.K(composer, locals, x3.g_2.e);
                    g2.s_2.K(composer, Integer.valueOf(hash), x3.g_2.g);
                    g2.s_2.G(composer, x3.g_2.h);
                    g2.s_2.K(composer, modifier, x3.g_2.d);
                    xc.y_2 coroutineScope = this.scope;
                    boolean inputsChanged = composer.h(coroutineScope) | composer.h(this.context);
                    Object primaryAction = composer.O();
                    if (inputsChanged || primaryAction == g2.m_2.a) {
                        // Variant 0 of ShowDialogAction here, against variant 1 in the
                        // single-button case.
                        primaryAction = new ShowDialogAction(coroutineScope, this.state, this.context, 0);
                        composer.m0(primaryAction);
                    }
                    mc.a_2 function0 = (mc.a_2) primaryAction;
                    c2.e7_2.q(function0, null, false, null, null, null, r2.i.d(-413925190, new TrafficComposables(this.owner, 8), composer), composer, 805306368, 510);
                    // The secondary action depends only on state, so it is remembered once without
                    // keys.
                    Object secondaryAction = composer.O();
                    if (secondaryAction == g2.m_2.a) {
                        secondaryAction = new c2.n2_2(this.state, 17);
                        composer.m0(secondaryAction);
                    }
                    c2.e7_2.q((mc.a_2) secondaryAction, null, false, null, null, null, r2.i.d(521597937, new TrafficComposables(this.owner, 9), composer), composer, 805306374, 510);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return zb.z_2.a;
        }
    }

    public DialogActionsContent(xc.y_2 coroutineScope, Context context, g2.e1_2 mutableState, ThemeColors themeColors, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.context = context;
        this.state = mutableState;
        this.owner = themeColors;
    }
}
