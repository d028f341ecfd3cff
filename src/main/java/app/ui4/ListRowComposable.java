/*
 * Composable lambda that redraws ProfileComposables.WorkflowDispatchScreen with the workflow name,
 * ref, timeout, owner, repo and context captured at construction. Both branches of the kind switch
 * make the same call, so the result is the same for any kind. The received int is unboxed and
 * discarded, and g2.s_2.M(1) is passed as the flags.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListRowComposable implements Function2 {
    public final int kind;
    public final String context;
    public final String owner;
    public final String ref;
    public final String repo;
    /**
     * Passed unchanged to WorkflowDispatchScreen as a long; this class neither reads nor checks
     * it.
     */
    public final long timeoutMillis;
    public final String workflowName;

    public ListRowComposable(String workflowName, String ref, long timeoutMillis, String owner, String repo, String context, int changed, int kind) {
        this.kind = kind;
        this.workflowName = workflowName;
        this.ref = ref;
        this.timeoutMillis = timeoutMillis;
        this.owner = owner;
        this.repo = repo;
        this.context = context;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int i = g2.s_2.M(1);
                ProfileComposables.WorkflowDispatchScreen(this.workflowName, this.ref, this.timeoutMillis, this.owner, this.repo, this.context, composer, i);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int i2 = g2.s_2.M(1);
                ProfileComposables.WorkflowDispatchScreen(this.workflowName, this.ref, this.timeoutMillis, this.owner, this.repo, this.context, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
