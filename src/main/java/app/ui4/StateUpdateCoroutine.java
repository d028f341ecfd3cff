/*
 * Suspend lambda that, each time it runs, invokes LoadMoreStarsAction once with the captured login
 * flag, scope, Compose states, account and list query. create rebuilds the lambda around a new
 * continuation, and invoke runs invokeSuspend on that copy, so one instance can be launched again
 * and again. Because the action is invoked directly and nothing suspends, the body completes in a
 * single step.
 */
package app.ui4;

import com.pelbevex.data.StarListAccount;

public final class StateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean loginUser;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState name;
    public final androidx.compose.runtime.MutableState loadKey;
    public final androidx.compose.runtime.MutableState listRef;
    public final StarListAccount account;
    public final androidx.compose.runtime.MutableIntState listQuery;
    public final androidx.compose.runtime.MutableState state;

    public StateUpdateCoroutine(boolean loginUser, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState name, androidx.compose.runtime.MutableState loadKey, androidx.compose.runtime.MutableState listRef,
            StarListAccount account, androidx.compose.runtime.MutableIntState listQuery, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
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

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Every captured reference is passed through unchanged, so each copy shares the same state
        // objects, and the action's updates reach whoever else holds those states.
        return new StateUpdateCoroutine(this.loginUser, this.scope, this.name, this.loadKey, this.listRef,
                this.account, this.listQuery, this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        td.j_2.i(result);
        // A new LoadMoreStarsAction is built per run from the captured fields, and the value its
        // invoke returns is discarded.
        new LoadMoreStarsAction(this.loginUser, this.scope, this.name, this.loadKey, this.listRef, this.account,
                this.listQuery, this.state).invoke();
        return zb.z_2.a;
    }
}
