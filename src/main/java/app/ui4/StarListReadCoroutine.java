package app.ui4;

import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.StarListAccount;

/**
 * Coroutine body that reads the star lists of one account from the local store; the variant picks
 * a case, and both cases do the same read.
 */
public final class StarListReadCoroutine extends fc.j_2 implements mc.e_2 {
    // Both variants read the same store; the value only travels through create().
    public final int variant;
    public final LocalStarListsStore store;
    public final StarListAccount account;

    public StarListReadCoroutine(LocalStarListsStore store, StarListAccount account, dc.c_2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.store = store;
        this.account = account;
    }

    /**
     * Each start gets a fresh instance bound to the new completion, so one instance is never
     * resumed twice; the scope argument is not kept.
     */
    @Override
    public final dc.c_2 create(Object value, dc.c_2 completion) {
        switch (this.variant) {
            case 0:
                return new StarListReadCoroutine(this.store, this.account, completion, 0);
            default:
                return new StarListReadCoroutine(this.store, this.account, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        xc.y_2 scope = (xc.y_2) p1;
        dc.c_2 completion = (dc.c_2) p2;
        switch (this.variant) {
            case 0:
                // The unit value stands in for a first-run result, so the state machine starts
                // from its entry case.
                return ((StarListReadCoroutine) create(scope, completion)).invokeSuspend(zb.z_2.a);
            default:
                return ((StarListReadCoroutine) create(scope, completion)).invokeSuspend(zb.z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                ec.a_2 suspended = ec.a_2.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure, so the read never runs after
                // an error.
                td.j_2.i(result);
                // Returns on the first resume without suspending, so the body has a single state.
                return this.store.read(this.account);
            default:
                ec.a_2 suspended2 = ec.a_2.COROUTINE_SUSPENDED;
                td.j_2.i(result);
                return this.store.read(this.account);
        }
    }
}
