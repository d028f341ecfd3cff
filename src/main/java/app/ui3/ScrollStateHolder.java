package app.ui3;

import androidx.compose.runtime.MutableState;
import runtime.ComposeSlots;

/**
 * Holds one state object that starts as null.
 */
public final class ScrollStateHolder {
    public final MutableState state = ComposeSlots.stateOf(null);
}
