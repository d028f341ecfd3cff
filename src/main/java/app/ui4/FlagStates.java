package app.ui4;

import androidx.compose.runtime.MutableState;

/** Reads the flag a Compose state holds (StateResetAction3 kind 0 toggles it). */
public final class FlagStates {
    private FlagStates() {
    }

    /** The state's value as a boolean; the state must hold a Boolean. */
    public static boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }
}
