/*
 * Zero-argument handler that passes eleven of its fields directly to StarListBatch.run, together
 * with two callbacks built afresh on each invocation. One is a StateResetAction over resetState
 * and callbackState, and the other a CommentSubmitCoroutine over account and starList. The
 * arguments to run come in a different order from the constructor's, so any edit must keep each
 * positional slot matched by type and meaning.
 */
package app.ui4;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.StarListAccount;

import pipeline.CommentSubmitCoroutine;
import app.ui3.StateResetAction;

/**
 * Click handler that captures everything StarListBatch.run needs, so the save runs with the
 * values present when the handler was built.
 */
public final class StarListSaveAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState resetState;
    /**
     * Passed twice, once directly to run and once inside the StateResetAction, so both receive the
     * same state object.
     */
    public final androidx.compose.runtime.MutableState callbackState;
    public final StarListAccount account;
    /**
     * Used only to build the CommentSubmitCoroutine; selectedList, of the same type, is the one
     * handed directly to run.
     */
    public final GitHubStarList starList;
    public final boolean checked;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState editState;
    public final GitHubStarList selectedList;
    public final PagingState starListStore;
    public final androidx.compose.runtime.MutableLongState stateHolder;
    public final String query;
    public final androidx.compose.runtime.MutableState dismissState;

    public StarListSaveAction(final androidx.compose.runtime.MutableState resetState, final androidx.compose.runtime.MutableState callbackState, final StarListAccount account, final GitHubStarList starList, final boolean checked, final kotlinx.coroutines.CoroutineScope scope, final androidx.compose.runtime.MutableState selectionState, final androidx.compose.runtime.MutableState editState, final GitHubStarList selectedList, final PagingState starListStore, final androidx.compose.runtime.MutableLongState stateHolder, final String query, final androidx.compose.runtime.MutableState dismissState) {
        super();
        this.resetState = resetState;
        this.callbackState = callbackState;
        this.account = account;
        this.starList = starList;
        this.checked = checked;
        this.scope = scope;
        this.selectionState = selectionState;
        this.editState = editState;
        this.selectedList = selectedList;
        this.starListStore = starListStore;
        this.stateHolder = stateHolder;
        this.query = query;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        // New StateResetAction and CommentSubmitCoroutine objects are created on every click, and
        // the constants 10 and 4 are passed to them unchanged.
        StarListBatch.run(this.checked,
                this.scope,
                this.selectionState,
                this.editState,
                this.selectedList,
                this.starListStore,
                this.stateHolder,
                this.account,
                this.query,
                this.dismissState,
                this.callbackState,
                new StateResetAction(this.resetState,
                        this.callbackState, 10),
                new CommentSubmitCoroutine(this.account,
                        this.starList,
                        4));
        return zb.z_2.a;
    }
}
