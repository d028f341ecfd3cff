package app.ui4;

import android.content.Context;

import app.nav.TaskRunner;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.Repo;
import com.pelbevex.data.RepositoryListMemberships;
import com.pelbevex.data.StarListAccount;

import java.util.Set;

/**
 * Click handler with two shapes chosen by constructor: variant 0 opens the star-list dialog,
 * variant 1 toggles one list for the repo; source holds the target state or the star list
 * accordingly.
 */
public final class StarListToggle implements mc.a_2 {
    public final int variant;
    public final Object source;
    public final g2.e1_2 membershipsState;
    public final g2.e1_2 selectionState;
    public final g2.e1_2 initialSelectionState;
    public final g2.e1_2 errorState;
    public final xc.y_2 scope;
    public final g2.e1_2 listsState;
    public final StarListAccount account;
    public final Repo repo;
    public final TaskRunner taskRunner;
    public final mc.a_2 onDone;
    public final g2.e1_2 savingState;
    public final Context context;
    public final g2.e1_2 messageState;

    /**
     * Sets variant 1, so source is the GitHubStarList that invoke casts back.
     */
    public StarListToggle(GitHubStarList starList, g2.e1_2 membershipsState, g2.e1_2 selectionState, g2.e1_2 initialSelectionState, g2.e1_2 errorState, xc.y_2 scope, g2.e1_2 listsState, StarListAccount account, Repo repo, TaskRunner taskRunner, mc.a_2 onDone, g2.e1_2 savingState, Context context, g2.e1_2 messageState) {
        this.variant = 1;
        this.source = starList;
        this.membershipsState = membershipsState;
        this.selectionState = selectionState;
        this.initialSelectionState = initialSelectionState;
        this.errorState = errorState;
        this.scope = scope;
        this.listsState = listsState;
        this.account = account;
        this.repo = repo;
        this.taskRunner = taskRunner;
        this.onDone = onDone;
        this.savingState = savingState;
        this.context = context;
        this.messageState = messageState;
    }

    /**
     * Sets variant 0, so source is the target state that invoke casts back.
     */
    public StarListToggle(g2.e1_2 membershipsState, g2.e1_2 selectionState, g2.e1_2 initialSelectionState, xc.y_2 scope, g2.e1_2 errorState, StarListAccount account, Repo repo, TaskRunner taskRunner, mc.a_2 onDone, g2.e1_2 listsState, g2.e1_2 savingState, g2.e1_2 messageState, Context context, g2.e1_2 targetState) {
        this.variant = 0;
        this.membershipsState = membershipsState;
        this.selectionState = selectionState;
        this.initialSelectionState = initialSelectionState;
        this.scope = scope;
        this.errorState = errorState;
        this.account = account;
        this.repo = repo;
        this.taskRunner = taskRunner;
        this.onDone = onDone;
        this.listsState = listsState;
        this.savingState = savingState;
        this.messageState = messageState;
        this.context = context;
        this.source = targetState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    g2.e1_2 targetState = (g2.e1_2) this.source;
                    // The dialog opens only while neither flag is set, so a second tap during
                    // loading or an open dialog does nothing.
                    if (!DiscussionComponents.getStateFlag(this.membershipsState)) {
                        g2.e1_2 selection = this.selectionState;
                        if (!DiscussionComponents.getFlagValue(selection)) {
                            g2.e1_2 pending = this.initialSelectionState;
                            // The pending selection is cleared before opening so the dialog starts
                            // from fresh membership data.
                            pending.setValue(null);
                            DiscussionComponents.openStarListDialog(this.scope, this.errorState, selection, this.account, this.repo, this.taskRunner, this.onDone, this.listsState, this.savingState, this.messageState, this.context, pending, targetState);
                        }
                    }
                    return zb.z_2.a;
                }
            default:
                {
                    String id = ((GitHubStarList) this.source).getId();
                    g2.e1_2 memberships = this.membershipsState;
                    // Nothing happens until memberships have loaded, since the initial selection
                    // comes from them.
                    if (((RepositoryListMemberships) memberships.getValue()) != null) {
                        g2.e1_2 selection = this.selectionState;
                        Set set = (Set) selection.getValue();
                        g2.e1_2 initialSelection = this.initialSelectionState;
                        // With no edits yet, the toggle starts from the initial selection; this
                        // assumes that state is non-null once memberships exist.
                        if (set == null) {
                            set = (Set) initialSelection.getValue();
                        }
                        // Toggles the list's membership in the pending selection
                        selection.setValue(set.contains(id) ? d0.c_2.s0(set, id) : d0.c_2.B0(set, id));
                        g2.e1_2 error = this.errorState;
                        // A stale error is cleared so it doesn't show against the new selection.
                        error.setValue(null);
                        DiscussionComponents.openStarListDialog(this.scope, memberships, this.listsState, this.account, this.repo, this.taskRunner, this.onDone, initialSelection, selection, this.savingState, this.context, error, this.messageState);
                    }
                    return zb.z_2.a;
                }
        }
    }
}
