package app.ui3;

import app.ui4.SearchSortUi;
import java.util.List;

/**
 * One class serves two composables: selector 0 renders a dropdown and selector 1 renders the
 * SortBar.
 */
public final class ListActionLambda implements mc.e_2 {
    public final Object payload;
    public final List items;
    public final mc.c_2 onSelect;
    public final x2.q_2 modifier;
    public final boolean flag1;
    public final boolean flag2;
    public final int selector;
    public final int changed;
    public final int changed1;

    public ListActionLambda(
            String label,
            List items,
            mc.c_2 onSelect,
            x2.q_2 modifier,
            boolean flag1,
            boolean flag2,
            int changed,
            int changed1) {
        this.selector = 0;
        // In this constructor, payload holds the label String. The invoke method casts it back
        // with this in mind.
        this.payload = label;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public ListActionLambda(
            List items,
            int changed,
            boolean flag1,
            mc.c_2 onSelect,
            mc.a_2 onLongClick,
            x2.q_2 modifier,
            boolean flag2,
            int reserved,
            int changed1) {
        this.selector = 1;
        this.items = items;
        this.changed = changed;
        this.flag1 = flag1;
        this.onSelect = onSelect;
        // Here payload holds the long-click callback instead, so changing the selector assignment
        // would break the cast in invoke.
        this.payload = onLongClick;
        this.modifier = modifier;
        this.flag2 = flag2;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.selector != 0) {
            mc.a_2 onLongClick = (mc.a_2) this.payload;
            g2.i0_2 composer = (g2.i0_2) p1;
            ((Integer) p2).getClass();
            // SortBar passes a fixed 1 to M, not changed | 1. This is because the changed field
            // carries a SortBar argument in this variant.
            int n = g2.s_2.M(1);
            SearchSortUi.SortBar(this.items, this.changed, this.flag1, this.onSelect, onLongClick, this.modifier, this.flag2, composer, n, this.changed1);
            return zb.z_2.a;
        }

        String label = (String) this.payload;
        g2.i0_2 composer = (g2.i0_2) p1;
        ((Integer) p2).getClass();
        int n = g2.s_2.M(this.changed | 1);
        FormControls.showDropdown(label, this.items, this.onSelect, this.modifier, this.flag1, this.flag2, composer, n, this.changed1);
        return zb.z_2.a;
    }
}
