/*
 * Click handler that calls SidebarScreen.refresh with its captured bundle, context, store, state
 * and task runner. Modes 0 and 1 pass false as the last argument, and every other mode passes
 * true.
 */
package app.ui4;

import android.content.Context;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final IssueBundle owner;
    public final Context context;
    public final app.nav.Api2 store;
    public final androidx.compose.runtime.MutableState state;
    public final app.nav.TaskRunner handler;

    /**
     * The mode comes last. The same five values are forwarded as they are, so only the mode
     * changes what refresh receives.
     */
    public RefreshAction(IssueBundle issueBundle, Context context, app.nav.Api2 api2, androidx.compose.runtime.MutableState mutableState, app.nav.TaskRunner handler, int i) {
        this.classId = i;
        this.owner = issueBundle;
        this.context = context;
        this.store = api2;
        this.state = mutableState;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        final app.nav.TaskRunner handler = this.handler;
        final int i = this.classId;
        switch (i) {
            case 0:
                // owner is read from the field, not from a local copy.
                SidebarScreen.refresh(owner, this.context, this.store, this.state, handler, false);
                break;
            case 1:
                SidebarScreen.refresh(owner, this.context, this.store, this.state, handler, false);
                break;
            default:
                SidebarScreen.refresh(owner, this.context, this.store, this.state, handler, true);
                break;
        }
        return zb.z_2.a;
    }
}
