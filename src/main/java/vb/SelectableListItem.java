/*
 * Item content for a lazy list: for each index it looks up the item and calls itemContent with it.
 * In selectable mode the item is wrapped in a column whose background modifier is told whether the
 * index is first or last, using card colors from AppTheme.localColors. Otherwise the item is drawn
 * bare, followed by a separator line when showDivider is set.
 */
package vb;

import app.theme.AppTheme;
import app.theme.ThemeColors;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui3.IssueUiUtils;

public final class SelectableListItem implements kotlin.jvm.functions.Function4 {

    public final List items;
    public final boolean selectable;
    public final List selectedIndices;
    public final kotlin.jvm.functions.Function4 itemContent;
    public final boolean showDivider;

    public SelectableListItem(List items, boolean selectable, List selectedIndices, kotlin.jvm.functions.Function4 itemContent, boolean showDivider) {
        this.items = items;
        this.selectable = selectable;
        this.selectedIndices = selectedIndices;
        this.itemContent = itemContent;
        this.showDivider = showDivider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty = changed;
        // When the caller left these two bits unset, the composer decides: 4 marks the scope
        // changed and 2 unchanged. The index uses the next pair the same way, with 32 and 16.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body may be skipped only when dirty & 147 equals 146, that is bits 2, 16 and 128 set
        // and bit 0 clear. For example, a caller mask of 128 with scope and index both unchanged
        // gives 128|2|16 = 146.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // index must lie within items; List.get throws otherwise.
            Object item = items.get(index);
            composer.startReplaceGroup(1294225284);
            kotlin.jvm.functions.Function4 content = itemContent;
            // The two branches open different replace-group keys, so turning selectable on or off
            // replaces the subtree rather than updating it in place.
            if (selectable) {
                composer.startReplaceGroup(1294232816);
                boolean isLast = true;
                boolean isFirst = index == 0;
                // isLast compares against a.a_2.C of items, so the rounded bottom corner goes on
                // the last card drawn.
                if (index != a.a_2.C(items)) {
                    isLast = false;
                }

                ProvidableCompositionLocal colorsLocal = AppTheme.localColors;
                // Both card colors are read from the theme composition local, so a theme change
                // recomposes this item.
                androidx.compose.ui.Modifier background = IssueUiUtils.roundedBackgroundModifier(isFirst, isLast, ((ThemeColors) composer.consume(colorsLocal)).cardBackground, ((ThemeColors) composer.consume(colorsLocal)).cardBorder);

                androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
                int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = x2.a_2.c(composer, background);

                x3.h_2.N.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = x3.g_2.b;
                // Same node sequence as the other row layouts. Content invoked before endNode
                // becomes the column's child.
                composer.startReusableNode();

                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                g2.s_2.K(composer, columnPolicy, x3.g_2.f);
                g2.s_2.K(composer, compositionLocals, x3.g_2.e);
                g2.s_2.K(composer, Integer.valueOf(hash), x3.g_2.g);
                g2.s_2.G(composer, x3.g_2.h);
                g2.s_2.K(composer, modifier, x3.g_2.d);

                // dirty & 14 passes only the scope bits as the content's changed flags; the item
                // itself carries no bits.
                content.invoke(itemScope, item, composer, dirty & 14);
                composer.endNode();
                composer.endReplaceGroup();

            } else {
                composer.startReplaceGroup(1294370394);
                content.invoke(itemScope, item, composer, dirty & 14);
                // The divider branch and the empty branch use separate keys, so the group count
                // stays balanced whether or not the line is drawn.
                if (showDivider) {
                    composer.startReplaceGroup(457397846);
                    IssueUiUtils.SeparatorLine(0, 1, composer, null);
                } else {
                    composer.startReplaceGroup(1294440950);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // Closes the group opened before the branch; each branch has already balanced its own
            // groups.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return zb.z_2.a;
    }
}
