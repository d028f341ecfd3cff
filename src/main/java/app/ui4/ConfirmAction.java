/*
 * Handles a back request for a screen that may hold unsaved edits, using two shared Boolean states
 * and a navigation controller. For variants 0 and 1, a true dirtyState raises confirmState instead
 * of leaving, and a false one pops the current destination at once. Any other variant acts as the
 * confirmed discard: it clears both flags and then pops.
 */
package app.ui4;

import app.nav.NavigationController;

public final class ConfirmAction implements kotlin.jvm.functions.Function0 {
    public final NavigationController navigationController;
    public final androidx.compose.runtime.MutableState dirtyState;
    public final androidx.compose.runtime.MutableState confirmState;
    public final int variant;

    public ConfirmAction(NavigationController navigationController, androidx.compose.runtime.MutableState dirtyState, androidx.compose.runtime.MutableState confirmState, int variant) {
        this.variant = variant;
        this.navigationController = navigationController;
        this.dirtyState = dirtyState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.dirtyState;
        androidx.compose.runtime.MutableState mutableState2 = this.confirmState;
        NavigationController navigationController = this.navigationController;
        // Variants 0 and 1 run the same code. The default branch resets dirtyState and
        // confirmState before popping, so neither flag stays true after the screen is left.
        switch (this.variant) {
            case 0:
                // dirtyState must hold a Boolean; a null value would throw when it is unboxed.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.TRUE);
                    break;
                } else {
                    navigationController.pop();
                    break;
                }
            case 1:
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.TRUE);
                    break;
                } else {
                    navigationController.pop();
                    break;
                }
            default:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(Boolean.FALSE);
                navigationController.pop();
                break;
        }
        return zb.z_2.a;
    }
}
