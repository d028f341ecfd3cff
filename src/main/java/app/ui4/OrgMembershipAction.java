/*
 * Marks an organization membership as pending in a set held in a Compose state, then starts an API
 * request about that membership through ApiUtilsKt.launchRequest. The two variants follow the same
 * steps. They differ only in the int codes given to the handler, the retry action and the
 * coroutine.
 */
package app.ui4;

import android.content.Context;

import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import app.nav.TaskRunner;
import app.util.SetUtils;
import com.pelbevex.data.OrgMembership;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrgMembershipAction implements Function0 {

   public final int variant;
   public final OrgMembership membership;
   public final Api2 api;
   public final androidx.compose.runtime.MutableState pendingKeys;
   public final Context context;
   public final TaskRunner taskRunner;


   public OrgMembershipAction(OrgMembership orgMembership, Api2 api2, androidx.compose.runtime.MutableState mutableState, Context context, TaskRunner taskRunner, int i) {
      this.variant = i;
      this.membership = orgMembership;
      this.api = api2;
      this.pendingKeys = mutableState;
      this.context = context;
      this.taskRunner = taskRunner;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            androidx.compose.runtime.MutableState mutableState = this.pendingKeys;
            // The pending key is "o" followed by the organization login, for example "oacme" for
            // login acme. It is added before the request starts, so the set already holds it when
            // the handler, which receives the same state, runs.
            mutableState.setValue(SetUtils.plusElement((Set) mutableState.getValue(), "o" + this.membership.getOrganization().getLogin()));
            ApiUtilsKt.launchRequest(this.api, new OrgMembershipHandler(this.context, this.membership, mutableState, 1), new RetryAction(this.taskRunner, 16), new JoinOrgCoroutine(this.membership, this.context, null, 0));
            return Unit.INSTANCE;
         default:
            androidx.compose.runtime.MutableState mutableState2 = this.pendingKeys;
            mutableState2.setValue(SetUtils.plusElement((Set) mutableState2.getValue(), "o" + this.membership.getOrganization().getLogin()));
            // Compared with variant 0, the handler gets 0 instead of 1, the retry action 10
            // instead of 16, and the coroutine 1 instead of 0.
            ApiUtilsKt.launchRequest(this.api, new OrgMembershipHandler(this.context, this.membership, mutableState2, 0), new RetryAction(this.taskRunner, 10), new JoinOrgCoroutine(this.membership, this.context, null, 1));
            return Unit.INSTANCE;
      }
   }
}
