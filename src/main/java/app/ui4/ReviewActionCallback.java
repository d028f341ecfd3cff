/*
 * Runs SearchScreens.submitSearch with the captured focus manager, the two state holders, owner
 * and repo; every kind value makes the same call.
 */
package app.ui4;

public final class ReviewActionCallback implements kotlin.jvm.functions.Function0 {
    public final String owner;
    public final String repo;
    public final androidx.compose.ui.focus.FocusManager action;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final int kind;

    public ReviewActionCallback(String owner, String repo, androidx.compose.ui.focus.FocusManager action, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.repo = repo;
        this.action = action;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // submitSearch takes the focus manager and the two states first and owner and repo
                // last, unlike the constructor's order.
                SearchScreens.submitSearch(this.action, this.stateA, this.stateB, this.owner, this.repo);
                break;
            default:
                SearchScreens.submitSearch(this.action, this.stateA, this.stateB, this.owner, this.repo);
                break;
        }
        return zb.z_2.a;
    }
}
