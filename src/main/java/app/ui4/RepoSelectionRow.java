package app.ui4;

import app.theme.AppTheme;
import app.theme.ThemeColors;

import com.pelbevex.data.Repo;

import java.util.ArrayList;
import java.util.Set;

/**
 * Row content for a lazy repo list: a checkbox, the repo name and a status line, with selection
 * capped at maxSelection.
 */
public final class RepoSelectionRow implements mc.g_2 {
    public final ArrayList repos;
    public final Set existingIds;
    public final boolean disabled;
    public final int maxSelection;
    public final g2.e1_2 selectedIds;

    public RepoSelectionRow(ArrayList repos, Set existingIds, boolean disabled, int maxSelection, g2.e1_2 selectedIds) {
        this.repos = repos;
        this.existingIds = existingIds;
        this.disabled = disabled;
        this.maxSelection = maxSelection;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        k1.b_2 lazyItemScope = (k1.b_2) obj;
        int index = ((Number) obj2).intValue();
        g2.i0_2 composer = (g2.i0_2) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // Each argument's change bits are computed only when the caller left them unknown: 4 or 2
        // for the scope, 32 or 16 for the index.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Composition is skipped only when both arguments are known unchanged (masked value 146)
        // and no forced recompose is asked for.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int forced = dirty & 1;
        g2.a_2 applier = composer.a_3;
        if (composer.R(forced, shouldCompose)) {
            Repo repo = (Repo) this.repos.get(index);
            composer.b0(1326032645);
            Long repoId = repo.getId();
            boolean contains = this.existingIds.contains(repoId);
            g2.t2_2 mutableState = this.selectedIds;
            boolean checked;
            // Repos already in the list show as checked even though they aren't in the selected
            // set.
            if (!contains && !((Set) mutableState.getValue()).contains(repo.getId())) {
                checked = false;
            } else {
                checked = true;
            }
            // Selectable unless disabled, already in the list or the selection limit is reached
            boolean enabled;
            // A checked repo stays enabled at the limit so it can still be unchecked; e.g. with
            // maxSelection 3 and 3 selected, only unchecked rows disable.
            if (!this.disabled && !contains && (checked || ((Set) mutableState.getValue()).size() < this.maxSelection)) {
                enabled = true;
            } else {
                enabled = false;
            }
            x2.q_2 weightModifier = i1.c2_2.c(x2.n_2.a, 1.0F);
            boolean changed = composer.h(repo);
            Object rememberedValue = composer.O();
            g2.f_2 empty = g2.m_2.a;
            // Click and checkbox callbacks are rebuilt only when the repo changes, so
            // recomposition keeps the same instances.
            if (changed || rememberedValue == empty) {
                rememberedValue = new vb.c0_2(3, repo, mutableState);
                composer.m0(rememberedValue);
            }
            x2.q_2 paddingModifier = i1.d_2.A(c1.p_2.l(weightModifier, enabled, null, null, (mc.a_2) rememberedValue, 14), 0.0F, 2, 1);
            x2.h_2 centerVertically = x2.b_2.b0;
            i1.y1_2 rowMeasurePolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            g2.r1_2 locals = composer.l();
            x2.q_2 rowModifier = x2.a_2.c(composer, paddingModifier);
            x3.h_2.N.getClass();
            x3.f_2 constructor = x3.g_2.b;
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            x3.e_2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, rowMeasurePolicy, setMeasurePolicy);
            x3.e_2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, locals, setLocals);
            Integer keyHashValue = keyHash;
            x3.e_2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, keyHashValue, setKeyHash);
            x3.d_2 applyKeyHash = x3.g_2.h;
            g2.s_2.G(composer, applyKeyHash);
            x3.e_2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, rowModifier, setModifier);
            boolean changed2 = composer.h(repo);
            Object onCheckedChange = composer.O();
            if (changed2 || onCheckedChange == empty) {
                onCheckedChange = new c2.a3_2(15, repo, mutableState);
                composer.m0(onCheckedChange);
            }
            c2.x0_2.a(checked, (mc.c_2) onCheckedChange, null, enabled, null, composer, 0, 52);
            if (!(1.0F > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero");
            }
            i1.f1_2 layoutWeight = new i1.f1_2(1.0F, true);
            i1.v_2 columnMeasurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            int keyHash2 = Long.hashCode(composer.T);
            g2.r1_2 locals2 = composer.l();
            x2.q_2 columnModifier = x2.a_2.c(composer, layoutWeight);
            composer.f0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.p0();
            }
            g2.s_2.K(composer, columnMeasurePolicy, setMeasurePolicy);
            g2.s_2.K(composer, locals2, setLocals);
            j6.e0_2.u(keyHash2, composer, setKeyHash, composer, applyKeyHash);
            g2.s_2.K(composer, columnModifier, setModifier);
            String fullName = repo.getFullName();
            // Falls back to owner/name when the full name is blank.
            String displayName = uc.m_2.P(fullName) ? a1.p0_2.g(repo.getOwner().getLogin(), "/", repo.getName()) : fullName;
            g2.u2_2 localColors = AppTheme.localColors;
            c2.ua_2.b(displayName, null, ((ThemeColors) composer.j(localColors)).primaryText, u4.a_2.e(13), null, null, 0L, null, 0L, 2, false, 2, 0, null,
                    composer, 24576, 24960, 241642);
            // "Already in list" wins over the private label; a private repo already in the list
            // shows only the former.
            if (contains) {
                composer.b0(-1072565733);
                c2.ua_2.b(oc.a_2.X("已在列表中"), null, ((ThemeColors) composer.j(localColors)).secondaryText, u4.a_2.e(11), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.p(false);
            } else {
                if (repo.isPrivate()) {
                    composer.b0(-1072562182);
                    c2.ua_2.b(oc.a_2.X("私有仓库"), null, ((ThemeColors) composer.j(localColors)).secondaryText, u4.a_2.e(11), null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.b0(1110364544);
                }
                composer.p(false);
            }
            a1.p0_2.u(composer, true, true, false);
        } else {
            composer.U();
        }
        return zb.z_2.a;
    }
}
