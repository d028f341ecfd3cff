/*
 * Back action with two kinds that behave the same. When the stored flag is true it sets the stored
 * state to TRUE; otherwise it pops the navigation controller.
 */
package app.ui4;

import app.nav.NavigationController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ NavigationController $logout;
    public final /* synthetic */ MutableState $showLogoutConfirm$delegate;
    public final /* synthetic */ boolean $value$inlined;

    /**
     * The flag is fixed at construction, so a given instance always takes the same branch.
     */
    public /* synthetic */ ToggleAction(boolean z, NavigationController navigationController, MutableState mutableState, int i) {
        this.$kind = i;
        this.$value$inlined = z;
        this.$logout = navigationController;
        this.$showLogoutConfirm$delegate = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$kind;
        boolean z = this.$value$inlined;
        NavigationController navigationController = this.$logout;
        MutableState mutableState = this.$showLogoutConfirm$delegate;
        switch (i) {
            case 0:
                // Setting the state does not navigate; the pop happens only when the flag is
                // false.
                if (z) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    navigationController.pop();
                }
                return Unit.INSTANCE;
            default:
                if (z) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    navigationController.pop();
                }
                return Unit.INSTANCE;
        }
    }
}
