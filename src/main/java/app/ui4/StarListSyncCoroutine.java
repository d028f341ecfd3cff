/*
 * Coroutine body that acts only when syncEnabled is true. In that case it passes the captured
 * scope and a new StarListSync, built from the store, account, state and errorState, to xc.a0_2.u,
 * then returns Unit. invoke goes through create, which copies every captured value into a fresh
 * instance bound to the given continuation, before running invokeSuspend. Each call therefore
 * starts from a new object.
 */
package app.ui4;

import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.StarListAccount;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.ui2.StarListSync;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StarListSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $errorState;
    public final StarListAccount $account;
    public final CoroutineScope $scope;
    public final MutableState $state;
    public final boolean $syncEnabled;
    public final LocalStarListsStore $store;

    public StarListSyncCoroutine(boolean syncEnabled, CoroutineScope coroutineScope, LocalStarListsStore localStarListsStore, StarListAccount starListAccount, MutableState state, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.$syncEnabled = syncEnabled;
        this.$scope = coroutineScope;
        this.$store = localStarListsStore;
        this.$account = starListAccount;
        this.$state = state;
        this.$errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured value is passed on unchanged, so the new instance differs from this one
        // only in its continuation.
        return new StarListSyncCoroutine(this.$syncEnabled, this.$scope, this.$store, this.$account, this.$state, this.$errorState, continuation);
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StarListSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        td.j_2.i(obj);
        // Checked once per run. When it is false, no StarListSync is built and neither state is
        // touched here.
        if (this.$syncEnabled) {
            xc.a0_2.u(this.$scope, null, new StarListSync(this.$store, this.$account, this.$state, this.$errorState, null, 9), 3);
        }
        return Unit.INSTANCE;
    }
}
