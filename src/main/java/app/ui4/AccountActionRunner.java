/*
 * Runs a caller-supplied action and then opens the star lists screen for the given account's login
 * by pushing it onto the navigator.
 */
package app.ui4;

import com.pelbevex.data.StarListAccount;

import app.nav.NavigationController;
import app.nav.StarLists;

public final class AccountActionRunner implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 action;
    public final NavigationController navigator;
    public final StarListAccount account;

    public AccountActionRunner(kotlin.jvm.functions.Function0 action, NavigationController navigator, StarListAccount account, int variant) {
        this.variant = variant;
        this.action = action;
        this.navigator = navigator;
        this.account = account;
    }

    @Override
    public final Object invoke() {
        // Both branches run action before pushing, so its effects land first; variant 0 passes
        // true as the third StarLists argument, any other variant passes false, and the middle
        // argument is always null.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                this.navigator.pushScreen(new StarLists(this.account.getLogin(), null, true));
                break;
            default:
                this.action.invoke();
                this.navigator.pushScreen(new StarLists(this.account.getLogin(), null, false));
                break;
        }
        return zb.z_2.a;
    }
}
