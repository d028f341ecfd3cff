package app.ui3;

import runtime.ClockFactory;
import runtime.ComposeSlots;

/**
 * Holds one state object that starts as null.
 */
public final class ScrollStateHolder {
    public final ClockFactory state = ComposeSlots.stateOf(null);
}
