/*
 * Suspend lambda that reads the stored star lists for one account from LocalStarListsStore and
 * returns what read gives back. invoke follows the usual shape of a Kotlin suspend lambda. create
 * copies the captured store and account into a new instance bound to the given continuation, and
 * invokeSuspend on that copy does the work. The body has no suspension point, so the read runs
 * directly on whatever thread starts the coroutine.
 */
package app.ui4;

import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.StarListAccount;

public final class StarListReadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Both variants read the same store; the value only travels through create().
    public final int variant;
    public final LocalStarListsStore store;
    public final StarListAccount account;

    public StarListReadCoroutine(LocalStarListsStore store, StarListAccount account, kotlin.coroutines.Continuation completion, int variant) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.variant = variant;
        this.store = store;
        this.account = account;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.variant) {
            case 0:
                return new StarListReadCoroutine(this.store, this.account, completion, 0);
            default:
                return new StarListReadCoroutine(this.store, this.account, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
        switch (this.variant) {
            case 0:
                // A fresh instance per call keeps each run's continuation apart from the instance
                // invoke is called on.
                return ((StarListReadCoroutine) create(scope, completion)).invokeSuspend(zb.z_2.a);
            default:
                return ((StarListReadCoroutine) create(scope, completion)).invokeSuspend(zb.z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result goes through td.j_2.i before the read.
                td.j_2.i(result);
                // read is a plain call here, so the lambda finishes in one step and returns its
                // value as the coroutine result.
                return this.store.read(this.account);
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(result);
                return this.store.read(this.account);
        }
    }
}
