/*
 * Click handler for one invitation row, with four variants chosen by action. Every variant first
 * replaces the MutableState set with d0.c_2.B0 of the current set and the key "r" plus the
 * invitation id; for id 42 that key is "r42". It then passes three pieces to
 * ApiUtilsKt.runApiCall: an InvitationAction with the same code, a RetryAction on the refresher,
 * and a coroutine that does the work. Codes 0 and 2 use AcceptInvitationCoroutine (variants 0 and
 * 1). Code 1 and every other value use InvitationDeclineTask (variants 0 and 1).
 */
package app.ui4;

import android.content.Context;

import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import app.nav.TaskRunner;
import com.pelbevex.data.Invitation;

import java.util.Set;

public final class InvitationActions implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState invitationsState;
    public final Invitation invitation;
    public final TaskRunner refresher;
    public final Api2 repository;
    public final Context context;
    public final int action;

    public InvitationActions(Invitation invitation2, Api2 api2, androidx.compose.runtime.MutableState mutableState, Context context2, TaskRunner taskRunner, int i2) {
        this.action = i2;
        this.invitation = invitation2;
        this.repository = api2;
        this.invitationsState = mutableState;
        this.context = context2;
        this.refresher = taskRunner;
    }

    @Override
    public final Object invoke() {
        int i2 = this.action;
        if (i2 == 0) {
            androidx.compose.runtime.MutableState mutableState = this.invitationsState;
            mutableState.setValue(d0.c_2.B0((Set) mutableState.getValue(), "r" + this.invitation.getId()));
            // RetryAction codes differ per branch: 9, 13, 14 and 15 for actions 0 to 3.
            ApiUtilsKt.runApiCall(this.repository, new InvitationAction(this.context, this.invitation, this.invitationsState, 0), new RetryAction(this.refresher, 9), new AcceptInvitationCoroutine(this.invitation, this.context, null, 0));
            return zb.z_2.a;
        } else if (i2 == 1) {
            androidx.compose.runtime.MutableState mutableState2 = this.invitationsState;
            mutableState2.setValue(d0.c_2.B0((Set) mutableState2.getValue(), "r" + this.invitation.getId()));
            ApiUtilsKt.runApiCall(this.repository, new InvitationAction(this.context, this.invitation, this.invitationsState, 1), new RetryAction(this.refresher, 13), new InvitationDeclineTask(this.invitation, null, 0));
            return zb.z_2.a;
        } else if (i2 == 2) {
            androidx.compose.runtime.MutableState mutableState3 = this.invitationsState;
            mutableState3.setValue(d0.c_2.B0((Set) mutableState3.getValue(), "r" + this.invitation.getId()));
            ApiUtilsKt.runApiCall(this.repository, new InvitationAction(this.context, this.invitation, this.invitationsState, 2), new RetryAction(this.refresher, 14), new AcceptInvitationCoroutine(this.invitation, this.context, null, 1));
            return zb.z_2.a;
        } else {
            // Reached for 3 and also for any out-of-range action, which all behave like 3.
            androidx.compose.runtime.MutableState mutableState5 = this.invitationsState;
            mutableState5.setValue(d0.c_2.B0((Set) mutableState5.getValue(), "r" + this.invitation.getId()));
            ApiUtilsKt.runApiCall(this.repository, new InvitationAction(this.context, this.invitation, this.invitationsState, 3), new RetryAction(this.refresher, 15), new InvitationDeclineTask(this.invitation, null, 1));
            return zb.z_2.a;
        }
    }
}
