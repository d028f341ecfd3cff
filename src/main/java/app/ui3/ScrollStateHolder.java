package app.ui3;

import androidx.compose.runtime.MutableState;
import runtime.ComposeSlots;

/**
 * Holds one state object that starts as null.
 */
public final class ScrollStateHolder {
    public final MutableState state = ComposeSlots.stateOf(null);

    /** Makes {@code state} the list this holder serves (StateContent, while that list is in the composition). */
    public final void attach(Object state) {
        this.state.setValue(state);
    }

    /** Leaves the holder without a list again, as DisposeAction kind 11 does when the list goes. */
    public final void detach(Object state) {
        this.state.setValue(null);
    }
}
