/*
 * Lazy-list item content that draws one repository row for each index. The row holds a weighted
 * column with the repository's full name and, for private repositories, a smaller label, followed
 * by a remove icon button. The info column's modifier is built with a remembered MultiTask made
 * from the navigator and the repository. The button runs a remembered StarListRefreshCallback that
 * carries the store, account, star list, scope and the three MutableStates, and it is disabled
 * while StarListBatch.readFlag reports selectedState as set. Each invocation must open and close
 * its replace group and both layout nodes in matching order.
 */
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

public final class RepositoryListContent implements kotlin.jvm.functions.Function4 {
    public final ArrayList repositories;
    public final NavigationController navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final LocalStarListsStore store;
    public final LocalStarList starList;
    public final StarListAccount account;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState removeState;
    public final androidx.compose.runtime.MutableState refreshState;

    public RepositoryListContent(final ArrayList repositories, final NavigationController navigator, final kotlinx.coroutines.CoroutineScope scope, final LocalStarListsStore store, final LocalStarList starList, final StarListAccount account, final androidx.compose.runtime.MutableState selectedState, final androidx.compose.runtime.MutableState removeState, final androidx.compose.runtime.MutableState refreshState) {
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
        final androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) o;
        // index selects from repositories, so the list's item count must not exceed
        // repositories.size(), or get throws IndexOutOfBoundsException.
        final int index = ((Number) o2).intValue();
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o3;
        final int changed = ((Number) o4).intValue();
        int dirty;
        // Bits 1-2 describe the item scope and bits 4-5 the index. When the caller left a pair at
        // 0, the composer is asked, and the pair becomes "changed" (4 or 32) or "same" (2 or 16).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs dirty & 0x93 to equal 146: both parameters the same, bit 0x80 present in
        // the caller's bits, and bit 0 clear. With changed = 0 and nothing new, dirty is 0x12, and
        // since 0x12 is not 146 the row is still drawn.
        final boolean shouldRecompose = (dirty & 0x93) != 146;
        final int forceFlag = dirty & 1;
        final androidx.compose.runtime.Applier applier = composer.getApplier();
        if (composer.shouldExecute(shouldRecompose, forceFlag)) {
            final ListedRepository repository = (ListedRepository) this.repositories.get(index);
            // This group is closed by the last endReplaceGroup, after both nodes end, so it wraps
            // the whole row.
            composer.startReplaceGroup(-163534481);
            final androidx.compose.ui.Modifier rowModifier = i1.d_2.C(i1.c2_2.c(x2.n_2.a, 1.0F), 16, 0.0F, 8, 0.0F, 10);
            final androidx.compose.ui.Alignment.Vertical centerVertically = x2.b_2.b0;
            final androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, centerVertically, composer, 48);
            // Long.hashCode folds the 64-bit key into an int as high word XOR low word, so
            // 0x0000000100000002 becomes 3.
            final int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final androidx.compose.ui.Modifier materialized = x2.a_2.c(composer, rowModifier);
            x3.h_2.N.getClass();
            final kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
            composer.startReusableNode();
            // A new node is created from the constructor only while the composer is inserting. On
            // later passes the existing node is reused, and the setters below apply the policy,
            // locals, key hash and modifier again.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final kotlin.jvm.functions.Function2 setMeasurePolicy = x3.g_2.f;
            g2.s_2.K(composer, rowPolicy, setMeasurePolicy);
            final kotlin.jvm.functions.Function2 setLocals = x3.g_2.e;
            g2.s_2.K(composer, locals, setLocals);
            final Integer keyHashBoxed = keyHash;
            final kotlin.jvm.functions.Function2 setKeyHash = x3.g_2.g;
            g2.s_2.K(composer, keyHashBoxed, setKeyHash);
            final kotlin.jvm.functions.Function1 setKeyHashIfChanged = x3.g_2.h;
            g2.s_2.G(composer, setKeyHashIfChanged);
            final kotlin.jvm.functions.Function2 setModifier = x3.g_2.d;
            g2.s_2.K(composer, materialized, setModifier);
            if (!(1.0F > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero");
            }
            final i1.f1_2 weight = new i1.f1_2(1.0F, true);
            final NavigationController navigator = this.navigator;
            // The single | makes both checks run every time; short-circuiting would skip a changed
            // call and shift the slots that later reads depend on.
            final boolean openChanged = composer.changedInstance(navigator) | composer.changed(repository);
            Object openAction = composer.rememberedValue();
            final Object empty = g2.m_2.a;
            // The open action is rebuilt when the navigator instance or the repository changed, or
            // when the slot still holds the value stored in empty, as on first composition.
            if (openChanged || openAction == empty) {
                openAction = new MultiTask(2, navigator, repository);
                composer.updateRememberedValue(openAction);
            }
            final androidx.compose.ui.Modifier infoModifier = i1.d_2.A(c1.p_2.l(weight, false, null, null, (kotlin.jvm.functions.Function0) openAction, 15), 0.0F, 12, 1);
            final androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
            final int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            final androidx.compose.ui.Modifier columnMaterialized = x2.a_2.c(composer, infoModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            g2.s_2.K(composer, columnPolicy, setMeasurePolicy);
            g2.s_2.K(composer, columnLocals, setLocals);
            j6.e0_2.u(columnKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged);
            g2.s_2.K(composer, columnMaterialized, setModifier);
            final String fullName = repository.getFullName();
            final androidx.compose.ui.text.font.FontWeight fontWeight = m4.k_2.V;
            final androidx.compose.runtime.ProvidableCompositionLocal localColors = AppTheme.LocalThemeColors;
            c2.ua_2.b(fullName, null, ((ThemeColors) composer.consume(localColors)).textColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, composer,
                    1572864, 24960, 241594);
            // Each branch opens a replace group under its own key, and the shared endReplaceGroup
            // closes it. This keeps the label's slots separate when a row switches between private
            // and public.
            if (repository.isPrivate()) {
                composer.startReplaceGroup(923071141);
                // The label text goes through StringFormatKt.tr and uses the theme's mutedColor,
                // while the name above it uses textColor.
                final String privateLabel = StringFormatKt.tr("\u79c1\u6709\u4ed3\u5e93");
                final long labelSize = u4.a_2.e(11);
                c2.ua_2.b(privateLabel, null, ((ThemeColors) composer.consume(localColors)).mutedColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 262122);
            }
            else {
                composer.startReplaceGroup(923124957);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Only scope, store, starList and repository are keys, so a new account or new state
            // objects on their own leave the earlier callback in place.
            final boolean removeChanged = composer.changedInstance(this.scope) | composer.changedInstance(this.store) | composer.changedInstance(this.starList) | composer.changed(repository);
            Object removeAction = composer.rememberedValue();
            if (removeChanged || removeAction == empty) {
                final StarListRefreshCallback callback = new StarListRefreshCallback(this.store, this.account, this.starList, repository, this.scope, this.selectedState, this.removeState, this.refreshState);
                composer.updateRememberedValue(callback);
                removeAction = callback;
            }
            c2.e7_2.q((kotlin.jvm.functions.Function0) removeAction, null, !StarListBatch.readFlag(this.selectedState), null, null, null, CommonComposables.removeIconContent, composer, 805306368, 506);
            // This endNode closes the row node; the column node was already closed before the
            // remove button was added.
            composer.endNode();
            composer.endReplaceGroup();
        }
        else {
            // When skipping, the composer jumps past this item's group and keeps the row from the
            // previous composition.
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
