/*
 * Replays one of two list composables from captured arguments, and the constructor fixes which
 * one. The first constructor sets selector 0 and drives FormControls.showDropdown; the second sets
 * selector 1 and drives SearchSortUi.SortBar. payload holds what differs between the two: a String
 * label or a Function0 long-click handler.
 */
package app.ui3;

import app.ui4.SearchSortUi;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class ListActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Its type depends on selector, a String for 0 and a Function0 for 1; invoke casts it on that
     * basis, so selector must only be set by the matching constructor.
     */
    public final Object payload;
    public final List items;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean flag1;
    public final boolean flag2;
    public final int selector;
    public final int changed;
    public final int changed1;

    public ListActionLambda(
            String label,
            List items,
            kotlin.jvm.functions.Function1 onSelect,
            androidx.compose.ui.Modifier modifier,
            boolean flag1,
            boolean flag2,
            int changed,
            int changed1) {
        this.selector = 0;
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
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function0 onLongClick,
            androidx.compose.ui.Modifier modifier,
            boolean flag2,
            int reserved,
            int changed1) {
        this.selector = 1;
        this.items = items;
        this.changed = changed;
        this.flag1 = flag1;
        this.onSelect = onSelect;
        this.payload = onLongClick;
        this.modifier = modifier;
        this.flag2 = flag2;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.selector != 0) {
            kotlin.jvm.functions.Function0 onLongClick = (kotlin.jvm.functions.Function0) this.payload;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            // SortBar receives changed as an ordinary argument plus a constant mask from
            // g2.s_2.M(1), whereas the dropdown path uses changed with bit 0 set as its mask.
            int n = g2.s_2.M(1);
            SearchSortUi.SortBar(this.items, this.changed, this.flag1, this.onSelect, onLongClick, this.modifier, this.flag2, composer, n, this.changed1);
            return zb.z_2.a;
        }

        String label = (String) this.payload;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int n = g2.s_2.M(this.changed | 1);
        FormControls.showDropdown(label, this.items, this.onSelect, this.modifier, this.flag1, this.flag2, composer, n, this.changed1);
        return zb.z_2.a;
    }
}
