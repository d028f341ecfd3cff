/*
 * Click handler tied to star lists. Code 14 only sets stateA to false. Any other code hands the
 * scope, the five states, the account and the query to StarListBatch.launchUpdate.
 */
package app.ui4;

import com.pelbevex.data.StarListAccount;

public final class StateUpdateAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateA;
    public final StarListAccount account;
    public final String query;
    public final androidx.compose.runtime.MutableState stateD;
    public final androidx.compose.runtime.MutableState stateC;
    public final androidx.compose.runtime.MutableState stateE;
    public final androidx.compose.runtime.MutableState stateB;
    public final int action;

    /**
     * Arguments map in a shuffled order: mutableState is stateA, mutableState1 is stateB,
     * mutableState2 is stateC, mutableState3 is stateD and mutableState5 is stateE.
     */
    public StateUpdateAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState1, StarListAccount starListAccount, String str, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState5, int i2) {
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

    /** Kind 14: the completion of a GitHub star list's repositories added (RepoListAction); it closes the picker of
     *  repositories to add, its flag [adding]. */
    public StateUpdateAction(androidx.compose.runtime.MutableState adding, int i2) {
        this(null, adding, null, null, null, null, null, null, i2);
    }

    @Override
    public final Object invoke() {
        int i2 = this.action;
        // Checked first because the single-state constructor leaves the scope, account, query and
        // the other states null. With that constructor, any other code would pass those nulls to
        // launchUpdate.
        if (i2 == 14) {
            this.stateA.setValue(Boolean.FALSE);
            return zb.z_2.a;
        }
        // Both branches make the same call, so code 0 and every code other than 14 behave the
        // same.
        if (i2 == 0) {
            StarListBatch.launchUpdate(this.scope, this.stateA, this.stateB, this.account, this.query, this.stateC, this.stateD, this.stateE);
        } else {
            StarListBatch.launchUpdate(this.scope, this.stateA, this.stateB, this.account, this.query, this.stateC, this.stateD, this.stateE);
        }
        return zb.z_2.a;
    }
}
