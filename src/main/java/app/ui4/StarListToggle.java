/*
 * Drives the star-list dialog for one repository. Variant 0 calls
 * DiscussionComponents.openStarListDialog when two flags allow it; variant 1 toggles one list in
 * the pending selection and then makes the same call. Both share MutableStates for memberships,
 * selection, initial selection, errors, lists, saving and messages, plus the scope, account, repo,
 * task runner, completion callback and context. The constructor decides the variant and what
 * source holds, and invoke casts source to match.
 */
package app.ui4;

import android.content.Context;

import app.nav.TaskRunner;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.Repo;
import com.pelbevex.data.RepositoryListMemberships;
import com.pelbevex.data.StarListAccount;

import java.util.Set;

public final class StarListToggle implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Holds the GitHubStarList for variant 1 or the target MutableState for variant 0; invoke
     * casts it according to the variant.
     */
    public final Object source;
    public final androidx.compose.runtime.MutableState membershipsState;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState initialSelectionState;
    public final androidx.compose.runtime.MutableState errorState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState listsState;
    public final StarListAccount account;
    public final Repo repo;
    public final TaskRunner taskRunner;
    public final kotlin.jvm.functions.Function0 onDone;
    public final androidx.compose.runtime.MutableState savingState;
    public final Context context;
    public final androidx.compose.runtime.MutableState messageState;

    /**
     * Builds the per-list action: variant 1, with the star list kept in source.
     */
    public StarListToggle(GitHubStarList starList, androidx.compose.runtime.MutableState membershipsState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState initialSelectionState, androidx.compose.runtime.MutableState errorState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState listsState, StarListAccount account, Repo repo, TaskRunner taskRunner, kotlin.jvm.functions.Function0 onDone, androidx.compose.runtime.MutableState savingState, Context context, androidx.compose.runtime.MutableState messageState) {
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
     * Builds the variant 0 action, with targetState kept in source. Its parameter order differs
     * from the other constructor's.
     */
    public StarListToggle(androidx.compose.runtime.MutableState membershipsState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState initialSelectionState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState errorState, StarListAccount account, Repo repo, TaskRunner taskRunner, kotlin.jvm.functions.Function0 onDone, androidx.compose.runtime.MutableState listsState, androidx.compose.runtime.MutableState savingState, androidx.compose.runtime.MutableState messageState, Context context, androidx.compose.runtime.MutableState targetState) {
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
                    androidx.compose.runtime.MutableState targetState = (androidx.compose.runtime.MutableState) this.source;
                    // Nothing happens unless DiscussionComponents.getStateFlag on membershipsState
                    // and getFlagValue on selectionState both return false.
                    if (!DiscussionComponents.getStateFlag(this.membershipsState)) {
                        androidx.compose.runtime.MutableState selection = this.selectionState;
                        if (!DiscussionComponents.getFlagValue(selection)) {
                            androidx.compose.runtime.MutableState pending = this.initialSelectionState;
                            // initialSelectionState is cleared before the call and then passed on
                            // as pending.
                            pending.setValue(null);
                            // The states reach openStarListDialog in a different order than in the
                            // variant 1 call, for example errorState second here and memberships
                            // second there, so each call's argument order has to be kept as
                            // written.
                            DiscussionComponents.openStarListDialog(this.scope, this.errorState, selection, this.account, this.repo, this.taskRunner, this.onDone, this.listsState, this.savingState, this.messageState, this.context, pending, targetState);
                        }
                    }
                    return zb.z_2.a;
                }
            default:
                {
                    String id = ((GitHubStarList) this.source).getId();
                    androidx.compose.runtime.MutableState memberships = this.membershipsState;
                    // The toggle is ignored until memberships holds a RepositoryListMemberships
                    // value.
                    if (((RepositoryListMemberships) memberships.getValue()) != null) {
                        androidx.compose.runtime.MutableState selection = this.selectionState;
                        Set set = (Set) selection.getValue();
                        androidx.compose.runtime.MutableState initialSelection = this.initialSelectionState;
                        // With no selection yet, the initial selection is used as the base for the
                        // toggle; if that is also null, set.contains throws.
                        if (set == null) {
                            set = (Set) initialSelection.getValue();
                        }
                        // Toggles the list's membership in the pending selection
                        selection.setValue(set.contains(id) ? d0.c_2.s0(set, id) : d0.c_2.B0(set, id));
                        androidx.compose.runtime.MutableState error = this.errorState;
                        // Any earlier error is cleared before the call.
                        error.setValue(null);
                        DiscussionComponents.openStarListDialog(this.scope, memberships, this.listsState, this.account, this.repo, this.taskRunner, this.onDone, initialSelection, selection, this.savingState, this.context, error, this.messageState);
                    }
                    return zb.z_2.a;
                }
        }
    }
}
