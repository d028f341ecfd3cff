/*
 * Starts the removal of one repository from a local star list through StarListBatch.launchAction.
 * invoke wraps the store call in a StarListActionCallback with selector 0, which calls
 * removeRepository when run. It passes that callback to launchAction together with the coroutine
 * scope, the three Compose states and a provider factory. The removal happens only if and when
 * that callback is invoked.
 */
package app.ui4;

import com.pelbevex.data.ListedRepository;
import com.pelbevex.data.LocalStarList;
import com.pelbevex.data.LocalStarListsStore;
import com.pelbevex.data.StarListAccount;

public final class StarListRefreshCallback implements kotlin.jvm.functions.Function0 {
    public final LocalStarListsStore store;
    public final StarListAccount account;
    public final LocalStarList list;
    public final ListedRepository repository;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final androidx.compose.runtime.MutableState stateC;

    public StarListRefreshCallback(LocalStarListsStore store, StarListAccount account, LocalStarList list, ListedRepository repo, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, androidx.compose.runtime.MutableState stateC) {
        this.store       = store;
        this.account     = account;
        this.list        = list;
        this.repository  = repo;
        this.scope       = scope;
        this.stateA      = stateA;
        this.stateB      = stateB;
        this.stateC      = stateC;
    }

    @Override
    public final Object invoke() {
        ListedRepository repo = this.repository;
        LocalStarListsStore store = this.store;
        StarListAccount acc = this.account;
        LocalStarList lst = this.list;

        // Building this callback does not touch the store, because its constructor only stores the
        // four references.
        kotlin.jvm.functions.Function0 listener = new StarListActionCallback(store, acc, lst, repo, 0);
        app.ui.screens.ProviderFactory handler = new app.ui.screens.ProviderFactory(25);

        StarListBatch.launchAction(this.scope, this.stateA, this.stateB, this.stateC, handler, listener);
        return zb.z_2.a;
    }
}
