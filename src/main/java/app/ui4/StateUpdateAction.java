package app.ui4;

import com.pelbevex.data.StarListAccount;

/**
 * Starts a star-list update in the given scope.
 */
public final class StateUpdateAction implements mc.a_2 {
    public final xc.y_2 scope;
    public final g2.e1_2 stateA;
    public final StarListAccount account;
    public final String query;
    public final g2.e1_2 stateD;
    public final g2.e1_2 stateC;
    public final g2.e1_2 stateE;
    public final g2.e1_2 stateB;
    public final int action;

    public StateUpdateAction(xc.y_2 coroutineScope, g2.e1_2 mutableState, g2.e1_2 mutableState1, StarListAccount starListAccount, String str, g2.e1_2 mutableState2, g2.e1_2 mutableState3, g2.e1_2 mutableState5, int i2) {
        this.action = i2;
        this.scope = coroutineScope;
        this.stateA = mutableState;
        this.stateB = mutableState1;
        this.account = starListAccount;
        this.query = str;
        this.stateC = mutableState2;
        this.stateD = mutableState3;
        this.stateE = mutableState5;
    }

    @Override
    public final Object invoke() {
        int i2 = this.action;
        // Both action values call launchUpdate with the same arguments, so the two paths behave
        // the same.
        if (i2 == 0) {
            StarListBatch.launchUpdate(this.scope, this.stateA, this.stateB, this.account, this.query, this.stateC, this.stateD, this.stateE);
        } else {
            StarListBatch.launchUpdate(this.scope, this.stateA, this.stateB, this.account, this.query, this.stateC, this.stateD, this.stateE);
        }
        return zb.z_2.a;
    }
}
