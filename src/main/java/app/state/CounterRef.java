/*
 * Raises or lowers the nestingCount of one target. The target is cast to Composer when kind is 0
 * and to ObserverRegistry for any other kind, so a target that does not match its kind throws
 * ClassCastException.
 */
package app.state;

import snapshot.ObserverRegistry;

public final class CounterRef {
    public final int kind;
    public final Object target;

    public CounterRef(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).nestingCount--;
                return;
            default:
                ((ObserverRegistry) this.target).nestingCount--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((Composer) this.target).nestingCount++;
                return;
            default:
                ((ObserverRegistry) this.target).nestingCount++;
                return;
        }
    }
}
