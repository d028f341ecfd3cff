/*
 * Turns an integer index into a call on a per-item function. The index picks an element of items,
 * and kind decides which type transform is cast to and which arguments it receives.
 */
package app.ui4;

import app.ui3.ComposableSlot;

import java.util.ArrayList;
import java.util.List;

public final class IndexedInvoker implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.Function transform;
    public final List items;

    public IndexedInvoker(kotlin.Function transform, List list, int i) {
        this.kind = i;
        this.transform = transform;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 pass only the item to an ItemSelector. Kinds 4 and 5 pass the index and the
        // item to a ComposableSlot, and kind 4 also requires items to be an ArrayList. Kind 6 and
        // any other value pass the item to an ActionHandler. For example, kind 5 with index 2
        // calls transform.invoke(2, items.get(2)). An index outside items throws from get, and a
        // transform of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ItemSelector) this.transform).invoke(this.items.get(((Number) obj).intValue()));
            case 1:
                return ((ItemSelector) this.transform).invoke(this.items.get(((Number) obj).intValue()));
            case 2:
                return ((ItemSelector) this.transform).invoke(this.items.get(((Number) obj).intValue()));
            case 3:
                return ((ItemSelector) this.transform).invoke(this.items.get(((Number) obj).intValue()));
            case 4:
                int intValue = ((Number) obj).intValue();
                return ((ComposableSlot) this.transform).invoke(intValue, ((ArrayList) this.items).get(intValue));
            case 5:
                int intValue2 = ((Number) obj).intValue();
                return ((ComposableSlot) this.transform).invoke(intValue2, this.items.get(intValue2));
            case 6:
                return ((ActionHandler) this.transform).invoke(this.items.get(((Number) obj).intValue()));
            default:
                return ((ActionHandler) this.transform).invoke(this.items.get(((Number) obj).intValue()));
        }
    }
}
