/*
 * Coroutine body that saves, for one account, the star lists a repository belongs to in a
 * LocalStarListsStore. When invoked with a scope and continuation, it creates a fresh copy bound
 * to that continuation and runs invokeSuspend. invokeSuspend converts the Repo with
 * ListedRepository.Companion.from and passes the Set currently in listsState, along with the
 * captured set, to setRepositoryLists. The job's result is that call's return value.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import com.pelbevex.data.ListedRepository;
import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.Repo;
import com.pelbevex.data.StarListAccount;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

public final class StarListSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalStarListsStore store;
    public final StarListAccount account;
    public final Repo repo;
    public final Set lists;
    public final MutableState listsState;

    public StarListSaveJob(LocalStarListsStore localStarListsStore, StarListAccount starListAccount, Repo repo, Set set, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.store = localStarListsStore;
        this.account = starListAccount;
        this.repo = repo;
        this.lists = set;
        this.listsState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StarListSaveJob(this.store, this.account, this.repo, this.lists, this.listsState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The work itself does not read it.
        return ((StarListSaveJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed result is a failure. On the first run the input
        // is Unit, so execution continues.
        ResultKt.throwOnFailure(obj);
        // listsState is read when the job runs, not when it was created, so changes made after
        // launch are included. It must hold a Set, or the cast throws.
        return this.store.setRepositoryLists(this.account, ListedRepository.Companion.from(this.repo), (Set) this.listsState.getValue(), this.lists);
    }
}
