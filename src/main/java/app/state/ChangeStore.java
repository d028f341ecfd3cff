/*
 * Adapts a long-valued state to generic Object access: getValue boxes the long, and setValue
 * accepts any Number; both assume the implementor is a ClockTarget.
 */
package app.state;

public interface ChangeStore extends MutableState, ReadableState {
    @Override
    default Object getValue() {
        return Long.valueOf(((ClockTarget) this).getLongValue());
    }

    @Override
    default void setValue(Object obj) {
        ((ClockTarget) this).setLongValue(((Number) obj).longValue());
    }
}
