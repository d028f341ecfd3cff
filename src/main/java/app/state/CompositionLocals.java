/*
 * Holds a current value on top of a stack of earlier values. append pushes the current value and
 * replaces it; commit pops the last pushed value back into current. reset empties the stack,
 * restores the initial value and then calls the onReset hook.
 */
package app.state;

import java.util.ArrayList;

public abstract class CompositionLocals implements MutableSnapshotState {
    public final Object initial;
    public final ArrayList history;
    public Object current;

    public CompositionLocals(Object obj) {
        this.initial = obj;
        this.history = new ArrayList();
        this.current = obj;
    }

    @Override
    public final void append(Object obj) {
        this.history.add(this.current);
        this.current = obj;
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    @Override
    public final void commit() {
        // Each commit must follow a matching append, because it pops from history.
        this.current = StackUtils.removeLast(this.history);
    }

    public final void reset() {
        this.history.clear();
        this.current = this.initial;
        onReset();
    }

    public abstract void onReset();
}
