package app.ui4;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.StarListAccount;

import app.ui.StarListSyncTask;
import app.ui3.StateResetAction;

/**
 * Click handler that captures everything StarListBatch.save needs, so the save runs with the
 * values present when the handler was built.
 */
public final class StarListSaveAction implements mc.a_2 {
    public final g2.e1_2 resetState;
    public final g2.e1_2 callbackState;
    public final StarListAccount account;
    public final GitHubStarList starList;
    public final boolean checked;
    public final xc.y_2 scope;
    public final g2.e1_2 selectionState;
    public final g2.e1_2 editState;
    public final GitHubStarList selectedList;
    public final StarListsModel starListStore;
    public final g2.d1_2 stateHolder;
    public final String query;
    public final g2.e1_2 dismissState;

    public StarListSaveAction(final g2.e1_2 resetState, final g2.e1_2 callbackState, final StarListAccount account, final GitHubStarList starList, final boolean checked, final xc.y_2 scope, final g2.e1_2 selectionState, final g2.e1_2 editState, final GitHubStarList selectedList, final StarListsModel starListStore, final g2.d1_2 stateHolder, final String query, final g2.e1_2 dismissState) {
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
        // A new reset action and a new sync task are created on every click. Neither is shared
        // between invocations.
        StarListBatch.save(this.checked,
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
                new StarListSyncTask(this.account,
                        this.starList,
                        null, 4));
        return zb.z_2.a;
    }
}
