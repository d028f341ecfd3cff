/*
 * Builds two lookup arrays at class initialization. They translate the ordinal of a
 * PullReviewState or PullCiState into a case number from 1 to 4 for switch statements elsewhere.
 */
package app.ui3;

import com.pelbevex.data.PullCiState;
import com.pelbevex.data.PullReviewState;

// ordinal-to-case tables for switches over the pull review and CI states
public abstract class PullStateMappings {
    public static final int[] $SwitchMap$com$pelbevex$data$PullReviewState;
    public static final int[] $SwitchMap$com$pelbevex$data$PullCiState;

    static {
        // Sized from values() so every ordinal has a slot. Constants not mapped below keep 0,
        // which matches no case.
        int[] reviewStates = new int[PullReviewState.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves only its
        // slot at 0 instead of failing the whole static initializer.
        try {
            reviewStates[PullReviewState.APPROVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            reviewStates[PullReviewState.CHANGES_REQUESTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            reviewStates[PullReviewState.REVIEW_REQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            reviewStates[PullReviewState.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all four entries are written. The field is final, but the array
        // itself stays writable.
        $SwitchMap$com$pelbevex$data$PullReviewState = reviewStates;
        int[] ciStates = new int[PullCiState.values().length];
        try {
            ciStates[PullCiState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ciStates[PullCiState.FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ciStates[PullCiState.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ciStates[PullCiState.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$pelbevex$data$PullCiState = ciStates;
    }
}
