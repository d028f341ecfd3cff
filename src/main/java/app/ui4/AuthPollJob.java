/*
 * Coroutine body with two modes picked by label, both sharing one ValueFlagHolder and one
 * PagedSource. Mode 0 notes the time a paged load has just finished without error. Mode 1 reads
 * that time and calls refresh on the source once it is more than five minutes old. Mode 1 only
 * sees a fresh time if mode 0 has run after each load.
 */
package app.ui4;

public final class AuthPollJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int label;
    public final app.nav.PagedSource code_challenge_method;
    public final ValueFlagHolder state;

    /**
     * Builds mode 1, the staleness check. Only the order of the first two parameters tells the two
     * constructors apart.
     */
    public AuthPollJob(app.nav.PagedSource pagedSource, ValueFlagHolder valueFlagHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.code_challenge_method = pagedSource;
        this.state = valueFlagHolder;
    }

    /**
     * Builds mode 0, the load-finished tracker, with the holder passed first.
     */
    public AuthPollJob(ValueFlagHolder valueFlagHolder, app.nav.PagedSource pagedSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.state = valueFlagHolder;
        this.code_challenge_method = pagedSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.label) {
            case 0:
                return new AuthPollJob(this.state, this.code_challenge_method, continuation);
            default:
                return new AuthPollJob(this.code_challenge_method, this.state, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (this.label) {
            case 0: {
                AuthPollJob authPollJob = (AuthPollJob) create(scope, continuation);
                kotlin.Unit unit = zb.z_2.a;
                authPollJob.invokeSuspend(unit);
                return unit;
            }
            default: {
                AuthPollJob authPollJob = (AuthPollJob) create(scope, continuation);
                kotlin.Unit unit = zb.z_2.a;
                authPollJob.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = zb.z_2.a;
        ValueFlagHolder holder = this.state;
        app.nav.PagedSource notificationInbox = this.code_challenge_method;
        switch (this.label) {
            case 0: {
                td.j_2.i(obj);
                // Remember when a load finished successfully
                if (holder.active && !notificationInbox.isLoading() && notificationInbox.isAppending() && notificationInbox.getErrorMessage() == null) {
                    holder.sizeBytes = System.currentTimeMillis();
                }
                // Store the current flag so the next run can detect the edge.
                holder.active = notificationInbox.isLoading();
                return unit;
            }
            default: {
                td.j_2.i(obj);
                // Reload when the last successful load is older than five minutes
                if (notificationInbox.isAppending()) {
                    long lastLoaded = holder.sizeBytes;
                    // The test is strictly greater. With sizeBytes at 1,000,000, a clock of
                    // 1,300,000 does nothing and 1,300,001 calls refresh.
                    if (System.currentTimeMillis() - lastLoaded > 300000L) {
                        notificationInbox.refresh();
                    }
                }
                return unit;
            }
        }
    }
}
