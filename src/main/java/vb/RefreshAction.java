/*
 * Action that refreshes a PagedSource and then runs a follow-up Function0, always in that order.
 */
package vb;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final app.nav.PagedSource callback;
    public final kotlin.jvm.functions.Function0 owner;

    @Override
    public final Object invoke() {
        // Both kinds do the same work. Because refresh is called first, the follow-up runs after
        // the refresh has been requested.
        switch (this.kind) {
            case 0:
                this.callback.refresh();
                this.owner.invoke();
                return zb.z_2.a;
            default:
                this.callback.refresh();
                this.owner.invoke();
                return zb.z_2.a;
        }
    }

    public RefreshAction(app.nav.PagedSource paged_source, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.callback = paged_source;
        this.owner = function0;
    }
}
