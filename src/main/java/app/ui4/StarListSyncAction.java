/*
 * A callback that runs one star-list batch by passing every captured value to StarListBatch.run,
 * together with a new ProviderFactory (code 25) and a new ActionCoroutine bound to account,
 * repository and starList. The batch receives the coroutine scope, the loading, error, pending and
 * status states, the paging controller and a long state. Those values are therefore shared between
 * this action and the batch, and how they change is decided inside the batch.
 */
package app.ui4;

import app.ui.ActionCoroutine;
import androidx.compose.runtime.MutableState;
import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.StarListAccount;
import com.pelbevex.data.UserListRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.screens.ProviderFactory;

public final class StarListSyncAction implements Function0 {
    public final StarListAccount account;
    public final UserListRepository repository;
    public final GitHubStarList starList;
    public final boolean refresh;
    /**
     * The CoroutineScope forwarded to StarListBatch.run.
     */
    public final kotlinx.coroutines.CoroutineScope sync;
    public final MutableState loading;
    public final MutableState error;
    public final PagingState onDone;
    /**
     * A MutableLongState forwarded to the batch.
     */
    public final androidx.compose.runtime.MutableLongState scope;
    public final String starListName;
    public final MutableState pending;
    public final MutableState status;

    public StarListSyncAction(StarListAccount starListAccount, UserListRepository userListRepository, GitHubStarList gitHubStarList, boolean z, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, PagingState progressController, androidx.compose.runtime.MutableLongState changeStore, String str, MutableState mutableState3, MutableState mutableState4) {
        this.account = starListAccount;
        this.repository = userListRepository;
        this.starList = gitHubStarList;
        this.refresh = z;
        this.sync = coroutineScope;
        this.loading = mutableState;
        this.error = mutableState2;
        this.onDone = progressController;
        this.scope = changeStore;
        this.starListName = str;
        this.pending = mutableState3;
        this.status = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This local holds account, not starList. It is passed both as the batch's account
        // argument and into the ActionCoroutine.
        StarListAccount gitHubStarList = this.account;
        // The ProviderFactory and ActionCoroutine are created fresh on every invoke rather than
        // stored in the action.
        StarListBatch.run(this.refresh, this.sync, this.loading, this.error, this.starList, this.onDone, this.scope, gitHubStarList, this.starListName, this.pending, this.status, new ProviderFactory(25), new ActionCoroutine(gitHubStarList, this.repository, this.starList, null, 5));
        return Unit.INSTANCE;
    }
}
