/*
 * Declares indexed edits (set, insert, remove and move ranges) and append/commit changes to a
 * current value. By default onFinish does nothing, and forEachChange passes the current and given
 * values to the callback. notifyObservers calls onEnter only when the current value is a
 * StateObserver.
 */
package app.state;

import functions.Function2;

public interface MutableSnapshotState {
    void setAt(int i, Object obj);

    void insertAt(int i, Object obj);

    void removeRange(int i, int i2);

    void moveRange(int i, int i2, int i3);

    default void onFinish() {
    }

    default void forEachChange(Object value, Function2 onChange) {
        onChange.invoke(getCurrent(), value);
    }

    Object getCurrent();

    default void notifyObservers() {
        Object current = getCurrent();
        StateObserver observer;
        if (current instanceof StateObserver) {
            observer = (StateObserver) current;
        } else {
            observer = null;
        }
        if (observer != null) {
            observer.onEnter();
        }
    }

    void append(Object obj);

    void commit();
}
