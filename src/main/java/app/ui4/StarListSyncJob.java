/*
 * Holds the captured state for one of two star-list coroutine bodies and forwards it to
 * ProfileComposables, calling saveSelectedStarLists in mode 0 or refreshStarListMemberships in
 * mode 1. Each constructor fixes the mode and stores its arguments in shared fields. subLabel is
 * typed Object because it carries a LocalStarListsStore in mode 0 and a MutableState in mode 1.
 * invoke builds a fresh copy with create, runs invokeSuspend once with Unit and returns Unit;
 * neither branch suspends.
 */
package app.ui4;

import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.Repo;
import com.pelbevex.data.StarListAccount;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StarListSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final CoroutineScope kind;
    public final MutableState input;
    public final MutableState type;
    public final MutableState enabled;
    public final Repo value;
    public final StarListAccount label;
    public final Object subLabel;
    public final MutableState badge;
    public final MutableState tags;
    public final MutableState modifier;

    /**
     * In the mode 0 constructor the seventh argument, the store, goes to subLabel, and the last
     * three MutableStates go to badge, tags and modifier.
     */
    public StarListSyncJob(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Repo repo, StarListAccount starListAccount, LocalStarListsStore localStarListsStore, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.kind = coroutineScope;
        this.input = mutableState;
        this.type = mutableState2;
        this.enabled = mutableState3;
        this.value = repo;
        this.label = starListAccount;
        this.subLabel = localStarListsStore;
        this.badge = mutableState4;
        this.tags = mutableState5;
        this.modifier = mutableState6;
    }

    /**
     * In the mode 1 constructor the fourth MutableState goes to badge, the account comes before
     * the Repo, and the seventh MutableState goes to subLabel.
     */
    public StarListSyncJob(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, StarListAccount starListAccount, Repo repo, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.kind = coroutineScope;
        this.input = mutableState;
        this.type = mutableState2;
        this.enabled = mutableState3;
        this.badge = mutableState4;
        this.label = starListAccount;
        this.value = repo;
        this.tags = mutableState5;
        this.modifier = mutableState6;
        this.subLabel = mutableState7;
    }

    @Override // fc.SuspendLambda
    public final Continuation create(Object obj, Continuation<?> continuation) {
        switch (this.mode) {
            case 0:
                // Each branch passes the fields back in its own constructor's argument order. The
                // copy therefore keeps the same mode and the same scope and state references, and
                // only the continuation is new.
                return new StarListSyncJob(this.kind, this.input, this.type, this.enabled, this.value, this.label, (LocalStarListsStore) this.subLabel, this.badge, this.tags, this.modifier, continuation);
            default:
                return new StarListSyncJob(this.kind, this.input, this.type, this.enabled, this.badge, this.label, this.value, this.tags, this.modifier, (MutableState) this.subLabel, continuation);
        }
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The arguments must be a CoroutineScope and a Continuation; create ignores the
                // scope argument and reuses the captured kind.
                StarListSyncJob starListSyncJob = (StarListSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                starListSyncJob.invokeSuspend(unit);
                return unit;
            default:
                StarListSyncJob starListSyncJob2 = (StarListSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                starListSyncJob2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // fc.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj2 = this.subLabel;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // throwOnFailure rethrows a failed result before the call. The captured scope,
                // states, repo, account and store then go to saveSelectedStarLists in mode 0
                // constructor order.
                ResultKt.throwOnFailure(obj);
                ProfileComposables.saveSelectedStarLists(this.kind, this.input, this.type, this.enabled, this.value, this.label, (LocalStarListsStore) obj2, this.badge, this.tags, this.modifier);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Mode 1 passes the same fields in mode 1 constructor order, with subLabel cast
                // back to MutableState.
                ProfileComposables.refreshStarListMemberships(this.kind, this.input, this.type, this.enabled, this.badge, this.label, this.value, this.tags, this.modifier, (MutableState) obj2);
                return unit;
        }
    }
}
