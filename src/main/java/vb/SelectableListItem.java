package vb;

import app.theme.AppTheme;
import app.theme.ThemeColors;

import java.util.List;

/**
 * Item body for a lazy list: draws the item at the given index through itemContent, either inside
 * a rounded card cell when selectable or plainly with an optional divider.
 */
public final class SelectableListItem implements mc.g_2 {

    public final List items;
    public final boolean selectable;
    public final List selectedIndices;
    public final mc.g_2 itemContent;
    public final boolean showDivider;

    public SelectableListItem(List items, boolean selectable, List selectedIndices, mc.g_2 itemContent, boolean showDivider) {
        this.items = items;
        this.selectable = selectable;
        this.selectedIndices = selectedIndices;
        this.itemContent = itemContent;
        this.showDivider = showDivider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        k1.b_2 itemScope = (k1.b_2) obj;
        int index = ((Number) obj2).intValue();
        g2.i0_2 composer = (g2.i0_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty = changed;
        // When the caller has not settled the scope or index bits, they are worked out here: 4 or
        // 32 for changed, 2 or 16 for unchanged.
        if ((changed & 6) == 0) {
            dirty |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // 147 masks the force bit with both argument pairs; 146 means both are unchanged, so the
        // item may be skipped.
        if (composer.R(dirty & 1, (dirty & 147) != 146)) {
            Object item = items.get(index);
            composer.b0(1294225284);
            mc.g_2 content = itemContent;
            if (selectable) {
                composer.b0(1294232816);
                boolean isLast = true;
                boolean isFirst = index == 0;
                // isLast compares against a.a_2.C of selectedIndices, not items, so the rounded
                // bottom corner follows that list.
                if (index != a.a_2.C(selectedIndices)) {
                    isLast = false;
                }

                g2.u2_2 colorsLocal = AppTheme.localColors;
                x2.q_2 background = IssueUiUtils.roundedBackgroundModifier(isFirst, isLast, ((ThemeColors) composer.j(colorsLocal)).cardBackground, ((ThemeColors) composer.j(colorsLocal)).cardBorder);

                i1.v_2 columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, composer, 0);
                int hash = Long.hashCode(composer.T);
                g2.r1_2 compositionLocals = composer.l();
                x2.q_2 modifier = x2.a_2.c(composer, background);

                x3.h_2.N.getClass();
                x3.f_2 nodeFactory = x3.g_2.b;
                composer.f0();

                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }

                g2.s_2.K(composer, columnPolicy, x3.g_2.f);
                g2.s_2.K(composer, compositionLocals, x3.g_2.e);
                g2.s_2.K(composer, Integer.valueOf(hash), x3.g_2.g);
                g2.s_2.G(composer, x3.g_2.h);
                g2.s_2.K(composer, modifier, x3.g_2.d);

                // dirty & 14 passes only the scope's change bits on to the item content.
                content.invoke(itemScope, item, composer, dirty & 14);
                // Closes the column node, then the selectable group; the outer group is closed
                // below.
                composer.p(true);
                composer.p(false);

            } else {
                composer.b0(1294370394);
                content.invoke(itemScope, item, composer, dirty & 14);
                if (showDivider) {
                    composer.b0(457397846);
                    IssueUiUtils.SeparatorLine(0, 1, composer, null);
                } else {
                    composer.b0(1294440950);
                }
                composer.p(false);
                // Closes the divider group and the non-selectable group.
                composer.p(false);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        return zb.z_2.a;
    }
}
