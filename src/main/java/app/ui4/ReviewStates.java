package app.ui4;

import androidx.compose.runtime.MutableState;

/**
 * Readers of review state flags.
 */
public final class ReviewStates {
    private ReviewStates() {
    }

    /** Whether a review action is running: the Boolean held in state. */
    public static boolean isBusy(MutableState state) {
        return (Boolean) state.getValue();
    }
}
