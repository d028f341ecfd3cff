/*
 * Int counterpart of ChangeStore: getValue boxes the IntState value, and setValue truncates any
 * Number through intValue, so 2.9 is stored as 2.
 */
package app.state;

public interface MutableFilter extends MutableState, ReadableState {
    @Override
    default Object getValue() {
        return Integer.valueOf(((IntState) this).getIntValue());
    }

    @Override
    default void setValue(Object obj) {
        ((IntState) this).setIntValue(((Number) obj).intValue());
    }
}
