/*
 * Click handler that starts a workflow dispatch. It sets busyState to true and clears errorState,
 * then passes the api's scope and a new DispatchWorkflowAction to xc.a0_2.u. That action carries
 * the spec, workflow name, ref, owner, repo, timeout, context, navigator, input values and both
 * states, so it shares the same busy and error states.
 */
package app.ui4;

import android.content.Context;
import com.pelbevex.data.DispatchSpec;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.nav.Api2;
import app.nav.NavigationController;
import kotlin.Unit;

public final class StartDispatchAction implements Function0 {
    public final Api2 api;
    public final MutableState busyState;
    public final Context context;
    public final MutableState errorState;
    /**
     * Handed on as the same map object; this class never reads its entries.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateMap inputValues;
    public final NavigationController navigator;
    public final String owner;
    public final String ref;
    public final String repo;
    public final DispatchSpec spec;
    public final long timeoutMillis;
    public final String workflowName;

    public StartDispatchAction(Api2 api, MutableState busyState, MutableState errorState, DispatchSpec dispatchSpec, String workflowName, String ref, String owner, String repo, long timeoutMillis, Context context, NavigationController navigationController, androidx.compose.runtime.snapshots.SnapshotStateMap inputValues) {
        this.api = api;
        this.busyState = busyState;
        this.errorState = errorState;
        this.spec = dispatchSpec;
        this.workflowName = workflowName;
        this.ref = ref;
        this.owner = owner;
        this.repo = repo;
        this.timeoutMillis = timeoutMillis;
        this.context = context;
        this.navigator = navigationController;
        this.inputValues = inputValues;
    }

    @Override // mc.Function0
    public final Object invoke() {
        // Busy is set and the old error cleared before the work is handed off. This method never
        // sets busyState back to false.
        this.busyState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        xc.a0_2.u(this.api.getScope(), null, new DispatchWorkflowAction(this.spec, this.workflowName, this.ref, this.owner, this.repo, this.timeoutMillis, this.context, this.navigator, this.inputValues, this.busyState, this.errorState, null), 3);
        return Unit.INSTANCE;
    }
}
