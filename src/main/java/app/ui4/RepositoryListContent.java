package app.ui4;

import com.pelbevex.data.ListedRepository;
import com.pelbevex.data.LocalStarList;
import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.StarListAccount;

import java.util.ArrayList;

import app.actions.StringFormatKt;
import app.nav.NavigationController;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui3.MultiTask;

/**
 * Item content for a lazy list: one row per repository, with a clickable info column and a remove
 * button.
 */
public final class RepositoryListContent implements mc.g_2 {
    public final ArrayList repositories;
    public final NavigationController navigator;
    public final xc.y_2 scope;
    public final LocalStarListsStore store;
    public final LocalStarList starList;
    public final StarListAccount account;
    public final g2.e1_2 selectedState;
    public final g2.e1_2 removeState;
    public final g2.e1_2 refreshState;

    public RepositoryListContent(final ArrayList repositories, final NavigationController navigator, final xc.y_2 scope, final LocalStarListsStore store, final LocalStarList starList, final StarListAccount account, final g2.e1_2 selectedState, final g2.e1_2 removeState, final g2.e1_2 refreshState) {
        super();
        this.repositories = repositories;
        this.navigator = navigator;
        this.scope = scope;
        this.store = store;
        this.starList = starList;
        this.account = account;
        this.selectedState = selectedState;
        this.removeState = removeState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final k1.b_2 itemScope = (k1.b_2) o;
        final int index = ((Number) o2).intValue();
        final g2.i0_2 composer = (g2.i0_2) o3;
        final int changed = ((Number) o4).intValue();
        int dirty;
        // When the caller has not settled the item-scope bits, they are computed here: 4 means
        // changed and 2 means same. The index bits at 0x30 work the same way with 32 and 16.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // The mask 0x93 covers the force bit and both argument fields. The value 146 means both
        // arguments are unchanged and there is no force, which is the only case that skips.
        final boolean shouldRecompose = (dirty & 0x93) != 146;
        final int forceFlag = dirty & 1;
        final g2.a_2 applier = composer.a_3;
        if (composer.R(forceFlag, shouldRecompose)) {
            // The index comes from the lazy list. It must stay within the captured list's size, or
            // get throws.
            final ListedRepository repository = (ListedRepository) this.repositories.get(index);
            composer.b0(-163534481);
            final x2.q_2 rowModifier = i1.d_2.C(i1.c2_2.c(x2.n_2.a, 1.0F), 16, 0.0F, 8, 0.0F, 10);
            final x2.h_2 centerVertically = x2.b_2.b0;
            final i1.y1_2 rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
            final int keyHash = Long.hashCode(composer.T);
            final g2.r1_2 locals = composer.l();
            final x2.q_2 materialized = x2.a_2.c(composer, rowModifier);
            x3.h_2.N.getClass();
            final x3.f_2 constructor = x3.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            }
            else {
                composer.p0();
            }
            final x3.e_2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
            final x3.e_2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, locals, setLocals);
            final Integer keyHashBoxed = keyHash;
            final x3.e_2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, keyHashBoxed, setKeyHash);
            final x3.d_2 setKeyHashIfChanged = x3.g_2.h;
            g2.s_2.G(composer, setKeyHashIfChanged);
            final x3.e_2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, materialized, setModifier);
            if (!(1.0F > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero");
            }
            final i1.f1_2 weight = new i1.f1_2(1.0F, true);
            final NavigationController navigator = this.navigator;
            // The open action is keyed on both the navigator and the repository. A reused row slot
            // showing a different repository gets a fresh action rather than a stale one.
            final boolean openChanged = composer.h(navigator) | composer.f(repository);
            Object openAction = composer.O();
            final g2.f_2 empty = g2.m_2.a;
            if (openChanged || openAction == empty) {
                openAction = new MultiTask(2, navigator, repository);
                composer.m0(openAction);
            }
            // The click is attached to the weighted info column only, so the remove button keeps
            // its own click target.
            final x2.q_2 infoModifier = i1.d_2.A(c1.p_2.l(weight, false, null, null, (mc.a_2) openAction, 15), 0.0F, 12, 1);
            final i1.v_2 columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            final int columnKeyHash = Long.hashCode(composer.T);
            final g2.r1_2 columnLocals = composer.l();
            final x2.q_2 columnMaterialized = x2.a_2.c(composer, infoModifier);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            }
            else {
                composer.p0();
            }
            g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
            g2.s_2.K(composer, columnLocals, setLocals);
            j6.e0_2.u(columnKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged);
            g2.s_2.K(composer, columnMaterialized, setModifier);
            final String fullName = repository.getFullName();
            final m4.k_2 fontWeight = m4.k_2.V;
            final g2.u2_2 localColors = AppTheme.LocalThemeColors;
            c2.ua_2.b(fullName, null, ((ThemeColors) composer.j(localColors)).textColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, composer,
                    1572864, 24960, 241594);
            // Separate group keys for the private and public branches keep their slots apart when
            // a repository's visibility changes.
            if (repository.isPrivate()) {
                composer.b0(923071141);
                final String privateLabel = StringFormatKt.tr("\u79c1\u6709\u4ed3\u5e93");
                final long labelSize = u4.a_2.e(11);
                c2.ua_2.b(privateLabel, null, ((ThemeColors) composer.j(localColors)).mutedColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 262122);
            }
            else {
                composer.b0(923124957);
            }
            composer.p(false);
            composer.p(true);
            // The remove callback is rebuilt when the scope, the store, the list or the repository
            // changes. Account and the state holders are not part of the key.
            final boolean removeChanged = composer.h(this.scope) | composer.h(this.store) | composer.h(this.starList) | composer.f(repository);
            Object removeAction = composer.O();
            if (removeChanged || removeAction == empty) {
                final StarListRefreshCallback callback = new StarListRefreshCallback(this.store, this.account, this.starList, repository, this.scope, this.selectedState, this.removeState, this.refreshState);
                composer.m0(callback);
                removeAction = callback;
            }
            // The remove button is disabled while the selected-state flag reads true.
            c2.e7_2.q((mc.a_2) removeAction, null, !StarListBatch.readFlag(this.selectedState), null, null, null, CommonComposables.removeIconContent, composer, 805306368, 506);
            composer.p(true);
            composer.p(false);
        }
        else {
            composer.U();
        }
        return zb.z_2.a;
    }
}
