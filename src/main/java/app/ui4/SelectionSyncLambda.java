/*
 * Coroutine bodies that update a selection held in MutableState from the list currently held in a
 * TaskRunner's state. Kind 0 replaces a branch string with RepoWrite.patchBranch output when
 * uc.m_2.P accepts the current string. Kinds 1 and 3 build "r" plus id keys from invitations,
 * while kind 2 and every higher kind build "o" plus organization-login keys from memberships. Each
 * key set is merged into the selected set through SelectionKeys.mergePrefixed. create copies
 * owner, state and kind into a new instance, invoke runs that copy at once, and no branch has a
 * suspension point.
 */
package app.ui4;

import com.pelbevex.data.Invitation;
import com.pelbevex.data.OrgMembership;
import com.pelbevex.data.RepoWrite;
import com.pelbevex.data.Session;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.nav.TaskRunner;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * kind picks the branch in invokeSuspend and is carried into every copy made by create.
 */
public final class SelectionSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final TaskRunner owner;
    public final MutableState selectionState;

    public SelectionSyncLambda(TaskRunner taskRunner, MutableState mutableState, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = taskRunner;
        this.selectionState = mutableState;
    }

    /**
     * Each copy keeps owner and selectionState and binds the new continuation. Kinds above 3 are
     * all rebuilt with kind 4, which still lands in the default branch, so the copy behaves like
     * the original.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                Continuation selectionSyncLambda = new SelectionSyncLambda(owner, selectionState, continuation, 0);
                return selectionSyncLambda;
            case 1:
                Continuation selectionSyncLambda2 = new SelectionSyncLambda(owner, selectionState, continuation, 1);
                return selectionSyncLambda2;
            case 2:
                Continuation selectionSyncLambda3 = new SelectionSyncLambda(owner, selectionState, continuation, 2);
                return selectionSyncLambda3;
            case 3:
                Continuation selectionSyncLambda4 = new SelectionSyncLambda(owner, selectionState, continuation, 3);
                return selectionSyncLambda4;
            default:
                Continuation selectionSyncLambda5 = new SelectionSyncLambda(owner, selectionState, continuation, 4);
                return selectionSyncLambda5;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 0:
                // invoke makes a fresh copy and runs invokeSuspend on it with Unit. The return
                // value of invokeSuspend is dropped and Unit returned instead, which holds only
                // because no branch suspends.
                SelectionSyncLambda selectionSyncLambda = (SelectionSyncLambda) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                selectionSyncLambda.invokeSuspend(unit);
                return unit;
            case 1:
                SelectionSyncLambda selectionSyncLambda2 = (SelectionSyncLambda) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                selectionSyncLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SelectionSyncLambda selectionSyncLambda3 = (SelectionSyncLambda) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                selectionSyncLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SelectionSyncLambda selectionSyncLambda4 = (SelectionSyncLambda) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                selectionSyncLambda4.invokeSuspend(unit4);
                return unit4;
            default:
                SelectionSyncLambda selectionSyncLambda5 = (SelectionSyncLambda) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                selectionSyncLambda5.invokeSuspend(unit5);
                return unit5;
        }
    }

    /**
     * The task state is read once per run. When it holds null, the selection is left untouched in
     * every branch.
     */
    @Override
    public final Object invokeSuspend(Object outcome) {
        TaskRunner task = owner;
        MutableState selection = selectionState;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(outcome);
                // The task state must hold a List, and the selection must hold a String. The new
                // branch string comes from the session login plus that list.
                List list = (List) task.getState().getValue();
                if (list != null && uc.m_2.P((String) selection.getValue())) {
                    selection.setValue(RepoWrite.INSTANCE.patchBranch(Session.INSTANCE.getLogin(), list));
                }
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(outcome);
                List list2 = (List) task.getState().getValue();
                // The HashSet collapses duplicate ids into one key, and an empty list still passes
                // an empty set to mergePrefixed. Example: invitations with ids 5 and 9 give {"r5",
                // "r9"} with the prefix "r".
                if (list2 != null) {
                    androidx.compose.runtime.saveable.Saver codec = SelectionKeys.codec;
                    Set current = (Set) selection.getValue();
                    HashSet hashSet = new HashSet();
                    for (Object item : list2) {
                        // Every element must be an Invitation, or the cast throws
                        // ClassCastException and the selection is not updated.
                        Invitation it = (Invitation) item;
                        StringBuilder sb = new StringBuilder("r");
                        sb.append(it.getId());
                        hashSet.add(sb.toString());
                    }
                    // The current set is read before the loop and written back once, so only one
                    // state change is made per run.
                    selection.setValue(SelectionKeys.mergePrefixed(current, "r", hashSet));
                }
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(outcome);
                List list3 = (List) task.getState().getValue();
                if (list3 != null) {
                    androidx.compose.runtime.saveable.Saver codec2 = SelectionKeys.codec;
                    Set current2 = (Set) selection.getValue();
                    HashSet hashSet2 = new HashSet();
                    for (Object item2 : list3) {
                        OrgMembership it2 = (OrgMembership) item2;
                        StringBuilder sb2 = new StringBuilder("o");
                        // The key uses the organization login, so a membership in an organization
                        // with login "team" gives "oteam". Duplicates collapse as in kind 1.
                        sb2.append(it2.getOrganization().getLogin());
                        hashSet2.add(sb2.toString());
                    }
                    selection.setValue(SelectionKeys.mergePrefixed(current2, "o", hashSet2));
                }
                break;
            // Kind 3 repeats kind 1 step for step, and the default repeats kind 2.
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(outcome);
                List list4 = (List) task.getState().getValue();
                if (list4 != null) {
                    androidx.compose.runtime.saveable.Saver codec3 = SelectionKeys.codec;
                    Set current3 = (Set) selection.getValue();
                    HashSet hashSet3 = new HashSet();
                    for (Object item3 : list4) {
                        Invitation it3 = (Invitation) item3;
                        StringBuilder sb3 = new StringBuilder("r");
                        sb3.append(it3.getId());
                        hashSet3.add(sb3.toString());
                    }
                    selection.setValue(SelectionKeys.mergePrefixed(current3, "r", hashSet3));
                }
                break;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(outcome);
                List list5 = (List) task.getState().getValue();
                if (list5 != null) {
                    androidx.compose.runtime.saveable.Saver codec4 = SelectionKeys.codec;
                    Set current4 = (Set) selection.getValue();
                    HashSet hashSet4 = new HashSet();
                    for (Object item4 : list5) {
                        OrgMembership it4 = (OrgMembership) item4;
                        StringBuilder sb4 = new StringBuilder("o");
                        sb4.append(it4.getOrganization().getLogin());
                        hashSet4.add(sb4.toString());
                    }
                    selection.setValue(SelectionKeys.mergePrefixed(current4, "o", hashSet4));
                }
                break;
        }
        // Unit is returned directly, never COROUTINE_SUSPENDED, so the coroutine always completes
        // in one step.
        return unit;
    }
}
