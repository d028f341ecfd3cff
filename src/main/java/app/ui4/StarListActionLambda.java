/*
 * Holds one of two click actions, fixed by which constructor is used, and shares MutableState
 * handles for loading, error, pending, saved and draft. The Object-typed owner, secondary and
 * payload fields change meaning per kind and are cast back in invoke, so they only line up with
 * the kind their constructor set. Kind 0 starts a batch in the given coroutine scope, and kind 1
 * hands a SaveStarListTask to ac.n_2.f with the Api2 client.
 */
package app.ui4;

import com.pelbevex.data.StarListAccount;

import app.nav.Api2;

public final class StarListActionLambda implements kotlin.jvm.functions.Function0 {
    // 0 reloads the GitHub star lists and the open list's pages, 1 generates a release's notes.
    public final int kind;
    public final Object owner;
    public final androidx.compose.runtime.MutableState loading;
    public final androidx.compose.runtime.MutableState errorState;
    public final String label;
    public final Object secondary;
    public final Object payload;
    /**
     * force gates the two kinds differently. In kind 0, true stops the reload entirely; in kind 1,
     * it is passed on to SaveStarListTask.
     */
    public final boolean force;
    public final androidx.compose.runtime.MutableState pending;
    public final androidx.compose.runtime.MutableState saved;
    public final androidx.compose.runtime.MutableState draft;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PagingState progress = (PagingState)this.owner;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.secondary;
                StarListAccount account = (StarListAccount)this.payload;
                // busy reads the loading state through StarListBatch.isSet. When it is set, or
                // when force is true, the tap does nothing and returns at once.
                boolean busy = StarListBatch.isSet(this.loading);
                if (!busy && !this.force) {
                    StarListBatch.launchUpdate(scope, this.errorState, this.loading, account, this.label, this.pending, this.saved, this.draft);
                    // The open list's pages load again once the lists' reload has been started.
                    progress.load(true);
                }
                return zb.z_2.a;
            }
            default: {
                Api2 api = (Api2)this.owner;
                String name = (String)this.secondary;
                String value = (String)this.payload;
                // Loading is set and the old error cleared before the task is handed off, so
                // readers of these states see progress and no stale error before the task runs.
                this.loading.setValue(Boolean.TRUE);
                this.errorState.setValue(null);
                // LoadingStateCallback gets the same loading and error states with the constant
                // 21. SaveStarListTask receives label, name, value, force and the pending, saved,
                // draft and loading states, with null as its last argument.
                ac.n_2.f(api, new LoadingStateCallback(
                        this.loading,
                        this.errorState,
                        21
                ), new SaveStarListTask(
                        this.label,
                        name,
                        value,
                        this.force,
                        this.pending,
                        this.saved,
                        this.draft,
                        this.loading,
                        null
                ));
                return zb.z_2.a;
            }
        }
    }

    /**
     * Builds kind 1, the release notes' generation, with the Api2 client as owner and two strings as secondary and
     * payload.
     */
    public StarListActionLambda(Api2 api2, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, String string2, String string3, String string4, boolean bl, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5) {
        // Argument order here is client, loading, error, label, name, value, force, then pending,
        // saved and draft.
        this.kind = 1;
        this.owner = api2;
        this.loading = mutableState;
        this.errorState = mutableState2;
        this.label = string2;
        this.secondary = string3;
        this.payload = string4;
        this.force = bl;
        this.pending = mutableState3;
        this.saved = mutableState4;
        this.draft = mutableState5;
    }

    /**
     * Builds kind 0, the lists' reload, with the open list's paging state as owner, a coroutine scope as
     * secondary and the account as payload.
     */
    public StarListActionLambda(boolean bl, PagingState progressHandle, androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState2, StarListAccount starListAccount, String string2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5) {
        // This constructor takes force first and orders its states differently from the kind 1
        // constructor, so their argument lists are not interchangeable.
        this.kind = 0;
        this.force = bl;
        this.owner = progressHandle;
        this.loading = mutableState;
        this.secondary = coroutineScope;
        this.errorState = mutableState2;
        this.payload = starListAccount;
        this.label = string2;
        this.pending = mutableState3;
        this.saved = mutableState4;
        this.draft = mutableState5;
    }

}
