package app.ui4;

import com.pelbevex.data.StarListAccount;

/**
 * Coroutine that runs one star list batch with the captured holders and scope.
 */
public final class StateUpdateCoroutine extends fc.j_2 implements mc.e_2 {
    public final boolean loginUser;
    public final xc.y_2 scope;
    public final g2.e1_2 name;
    public final g2.e1_2 loadKey;
    public final g2.e1_2 listRef;
    public final StarListAccount account;
    public final g2.c1_2 listQuery;
    public final g2.e1_2 state;

    public StateUpdateCoroutine(boolean loginUser, xc.y_2 scope, g2.e1_2 name, g2.e1_2 loadKey, g2.e1_2 listRef,
            StarListAccount account, g2.c1_2 listQuery, g2.e1_2 state, dc.c_2 completion) {
        super(2, completion);
        this.loginUser = loginUser;
        this.scope = scope;
        this.name = name;
        this.loadKey = loadKey;
        this.listRef = listRef;
        this.account = account;
        this.listQuery = listQuery;
        this.state = state;
    }

    /**
     * A new instance per start keeps each run's completion separate; all captured state is shared.
     */
    @Override
    public final dc.c_2 create(Object value, dc.c_2 completion) {
        return new StateUpdateCoroutine(this.loginUser, this.scope, this.name, this.loadKey, this.listRef,
                this.account, this.listQuery, this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateUpdateCoroutine) create((xc.y_2) p1, (dc.c_2) p2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ec.a_2 suspended = ec.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the batch starts.
        td.j_2.i(result);
        // The batch runs synchronously inside this body, with no suspension point here.
        StarListBatch.run(this.loginUser, this.scope, this.name, this.loadKey, this.listRef, this.account,
                this.listQuery, this.state);
        return zb.z_2.a;
    }
}
