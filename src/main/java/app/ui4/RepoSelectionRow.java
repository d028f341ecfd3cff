/*
 * Draws one row of a lazy repository picker: a checkbox followed by a column with the repository's
 * name and an optional note. Whether the row is checked and enabled comes from existingIds, the
 * shared selectedIds set and maxSelection. The click and checkbox handlers built here each receive
 * the repo and selectedIds. The row is skipped when neither the item scope nor the index changed;
 * otherwise two layout nodes are emitted, each with its settings applied in a fixed order.
 */
package app.ui4;

import app.theme.AppTheme;
import app.theme.ThemeColors;

import com.pelbevex.data.Repo;

import java.util.ArrayList;
import java.util.Set;

public final class RepoSelectionRow implements kotlin.jvm.functions.Function4 {
    public final ArrayList repos;
    /**
     * Ids of repositories already present. Such rows show as checked and are disabled, whether or
     * not they are in selectedIds.
     */
    public final Set existingIds;
    public final boolean disabled;
    /**
     * Upper bound on the size of selectedIds; once it is reached, only rows that are already
     * checked stay enabled.
     */
    public final int maxSelection;
    public final androidx.compose.runtime.MutableState selectedIds;

    public RepoSelectionRow(ArrayList repos, Set existingIds, boolean disabled, int maxSelection, androidx.compose.runtime.MutableState selectedIds) {
        this.repos = repos;
        this.existingIds = existingIds;
        this.disabled = disabled;
        this.maxSelection = maxSelection;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // Scope status goes in mask 6 (4 changed, 2 unchanged) and index status in mask 0x30 (32
        // or 16). Each is computed here only when the caller did not supply it.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Recomposition is skipped only when dirty masked with 0x93 is 146: scope unchanged (2),
        // index unchanged (16), bit 128 set and bit 1 clear.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int forced = dirty & 1;
        androidx.compose.runtime.Applier applier = composer.getApplier();
        if (composer.shouldExecute(shouldCompose, forced)) {
            Repo repo = (Repo) this.repos.get(index);
            composer.startReplaceGroup(1326032645);
            Long repoId = repo.getId();
            boolean contains = this.existingIds.contains(repoId);
            androidx.compose.runtime.State mutableState = this.selectedIds;
            boolean checked;
            // checked is true when the repo is in existingIds or in the selected set, so existing
            // repos appear ticked without being selected.
            if (!contains && !((Set) mutableState.getValue()).contains(repo.getId())) {
                checked = false;
            } else {
                checked = true;
            }
            // Selectable unless disabled, already in the list or the selection limit is reached
            boolean enabled;
            // A checked row stays enabled at the limit so it can be unticked. With maxSelection 3
            // and three ids selected, a ticked row is enabled and an unticked one is not.
            if (!this.disabled && !contains && (checked || ((Set) mutableState.getValue()).size() < this.maxSelection)) {
                enabled = true;
            } else {
                enabled = false;
            }
            androidx.compose.ui.Modifier weightModifier = i1.c2_2.c(x2.n_2.a, 1.0F);
            boolean changed = composer.changedInstance(repo);
            Object rememberedValue = composer.rememberedValue();
            Object empty = g2.m_2.a;
            // The click handler is rebuilt only for a different repo instance or on first
            // composition; otherwise the remembered one is reused.
            if (changed || rememberedValue == empty) {
                rememberedValue = new app.ui3.MultiTask(3, repo, mutableState);
                composer.updateRememberedValue(rememberedValue);
            }
            androidx.compose.ui.Modifier paddingModifier = i1.d_2.A(c1.p_2.l(weightModifier, enabled, null, null, (kotlin.jvm.functions.Function0) rememberedValue, 14), 0.0F, 2, 1);
            androidx.compose.ui.Alignment.Vertical centerVertically = x2.b_2.b0;
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
            // Long.hashCode folds the composite key hash to an int before it is applied to the
            // node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = x2.a_2.c(composer, paddingModifier);
            x3.h_2.N.getClass();
            kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
            composer.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and its values are set again below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are passed with their
            // setters to g2.s_2.K in that order. The second node keeps the same order.
            kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, rowMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, locals, setLocals);
            Integer keyHashValue = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, keyHashValue, setKeyHash);
            kotlin.jvm.functions.Function1 applyKeyHash = x3.g_2.h;
            g2.s_2.G(composer, applyKeyHash);
            kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, rowModifier, setModifier);
            boolean changed2 = composer.changedInstance(repo);
            Object onCheckedChange = composer.rememberedValue();
            // The checkbox change handler is remembered the same way, keyed only on the repo
            // instance.
            if (changed2 || onCheckedChange == empty) {
                onCheckedChange = new app.ui.KeyEventHandlerLambda(15, repo, mutableState);
                composer.updateRememberedValue(onCheckedChange);
            }
            // The checkbox takes the same checked and enabled values as the row, so existing repos
            // stay ticked and cannot be changed.
            c2.x0_2.a(checked, (kotlin.jvm.functions.Function1) onCheckedChange, null, enabled, null, composer, 0, 52);
            if (!(1.0F > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero");
            }
            i1.f1_2 layoutWeight = new i1.f1_2(1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = x2.a_2.c(composer, layoutWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            g2.s_2.K(composer, columnMeasurePolicy, setMeasurePolicy);
            g2.s_2.K(composer, locals2, setLocals);
            j6.e0_2.u(keyHash2, composer, setKeyHash, composer, applyKeyHash);
            g2.s_2.K(composer, columnModifier, setModifier);
            String fullName = repo.getFullName();
            // When uc.m_2.P holds for fullName, the name is rebuilt from the owner login and the
            // repo name: dev and tools give dev/tools.
            String displayName = uc.m_2.P(fullName) ? a1.p0_2.g(repo.getOwner().getLogin(), "/", repo.getName()) : fullName;
            androidx.compose.runtime.ProvidableCompositionLocal localColors = AppTheme.localColors;
            c2.ua_2.b(displayName, null, ((ThemeColors) composer.consume(localColors)).primaryText, u4.a_2.e(13), null, null, 0L, null, 0L, 2, false, 2, 0, null,
                    composer, 24576, 24960, 241642);
            // Repos in existingIds get one secondary-coloured note, private repos get another, and
            // all other repos get none.
            if (contains) {
                composer.startReplaceGroup(-1072565733);
                c2.ua_2.b(oc.a_2.X("已在列表中"), null, ((ThemeColors) composer.consume(localColors)).secondaryText, u4.a_2.e(11), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.endReplaceGroup();
            } else {
                if (repo.isPrivate()) {
                    composer.startReplaceGroup(-1072562182);
                    c2.ua_2.b(oc.a_2.X("私有仓库"), null, ((ThemeColors) composer.consume(localColors)).secondaryText, u4.a_2.e(11), null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    // An empty group with its own key is opened so that the endReplaceGroup below
                    // is balanced on every branch.
                    composer.startReplaceGroup(1110364544);
                }
                composer.endReplaceGroup();
            }
            a1.p0_2.u(composer, true, true, false);
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
