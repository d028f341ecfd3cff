/*
 * Adapts a list into a one-argument function keyed by position. invoke unboxes its argument to an
 * int, reads that element from items, and returns null whatever the element is. Every branch of
 * the kind switch does the same work.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Holds the list reference it was given, so invoke sees later changes made to that same list.
 */
public final class IndexedItemGetter implements Function1 {
    public final int kind;
    public final ArrayList items;

    public IndexedItemGetter(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p0) {
        // The only result the caller can observe is what the call throws. An argument outside 0 to
        // size minus 1 raises IndexOutOfBoundsException, and a non-Number argument raises
        // ClassCastException; with three items, 3 throws while 2 returns null.
        switch (this.kind) {
            case 0: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 1: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 2: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 3: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 4: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 5: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 6: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 7: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            case 8: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
            default: {
                int i = ((Number) p0).intValue();
                this.items.get(i);
                return null;
            }
        }
    }
}
