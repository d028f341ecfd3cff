/*
 * Looks up the item at the given Number index and discards it, so its only effect is what List.get
 * does for that index, such as throwing when the index is out of range; it returns null.
 */
package app.ui3;

import java.util.List;

public final class ListIndexAccess implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final List items;

    public ListIndexAccess(List items, int selector) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object param) {
        int idx = ((Number) param).intValue();
        this.items.get(idx);
        return null;
    }
}
