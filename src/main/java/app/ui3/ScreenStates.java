package app.ui3;

import androidx.compose.runtime.MutableState;

/**
 * Readers of screen state flags.
 */
public final class ScreenStates {
    private ScreenStates() {
    }

    /** Whether the screen is busy: the Boolean held in state. */
    public static boolean isBusy(MutableState state) {
        return (Boolean) state.getValue();
    }
}
