/*
 * Submits text-entry work in one of three ways, picked by which constructor built the object and
 * recorded in kind as 0, 1 or 2. Kind 0 passes the current text to SidebarScreen.submit. Kind 1
 * switches textState off, marks busy and runs a request through ApiUtilsKt.runRequest. Kind 2
 * stores the text as a draft and launches SubmitCommentCoroutine on the Drafts scope. The caller
 * owns every state holder; kinds 1 and 2 set busyState to true before their work starts.
 */
package app.ui4;

import android.content.Context;

import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import app.nav.TaskRunner;
import app.ui3.SettingsToggle;
import com.pelbevex.data.DraftController;
import com.pelbevex.data.DraftValue;
import com.pelbevex.data.Drafts;

public final class DraftAction implements kotlin.jvm.functions.Function0 {
    /**
     * Holds an Api2 for kinds 0 and 1 and a DraftController for kind 2; invoke casts it by kind,
     * so it must match the constructor used.
     */
    public final Object controller;
    /**
     * Its value type depends on kind: read as a String in kind 0, set to Boolean.FALSE in kind 1,
     * and read as a TextFieldValue in kind 2.
     */
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableState busyState;
    public final Context context;
    public final String owner;
    public final String repo;
    public final int limit;
    public final TaskRunner onResult;
    public final androidx.compose.runtime.MutableState draftState;
    public final int kind;

    public DraftAction(DraftController controller, androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState busyState, String owner, String repo, int limit, Context context, androidx.compose.runtime.MutableState draftState, TaskRunner onResult) {
        this.kind = 2;
        this.controller = controller;
        this.textState = textState;
        this.busyState = busyState;
        this.owner = owner;
        this.repo = repo;
        this.limit = limit;
        this.context = context;
        this.draftState = draftState;
        this.onResult = onResult;
    }

    public DraftAction(androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState busyState, String owner, String repo, int limit, Context context, Api2 host, androidx.compose.runtime.MutableState draftState, TaskRunner onResult) {
        this.kind = 0;
        this.textState = textState;
        this.busyState = busyState;
        this.owner = owner;
        this.repo = repo;
        this.limit = limit;
        this.context = context;
        this.controller = host;
        this.draftState = draftState;
        this.onResult = onResult;
    }

    public DraftAction(Api2 host, androidx.compose.runtime.MutableState textState, androidx.compose.runtime.MutableState busyState, Context context, String owner, String repo, int limit, TaskRunner onResult, androidx.compose.runtime.MutableState draftState) {
        this.kind = 1;
        this.controller = host;
        this.textState = textState;
        this.busyState = busyState;
        this.context = context;
        this.owner = owner;
        this.repo = repo;
        this.limit = limit;
        this.onResult = onResult;
        this.draftState = draftState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Api2 host = (Api2) this.controller;
                // The String value goes through uc.m_2.n0 and is turned back into a String; a
                // value of another type makes the cast throw ClassCastException.
                String text = uc.m_2.n0((String) this.textState.getValue()).toString();
                FilterResetAction filterResetAction = new FilterResetAction(this.busyState, 22);
                Context context2 = this.context;
                SubVariant subVariant = new SubVariant(this.owner, this.repo, this.limit, context2, text, null);
                SidebarScreen.submit(host, this.draftState, context2, this.onResult, filterResetAction, subVariant);
                break;
            }
            case 1: {
                Api2 host = (Api2) this.controller;
                // In this kind textState holds a Boolean; both holders are flipped before the
                // request starts, and the SettingsToggle receives the same busyState.
                this.textState.setValue(Boolean.FALSE);
                this.busyState.setValue(Boolean.TRUE);
                ApiUtilsKt.runRequest(host, new SettingsToggle(this.context, this.busyState, 6), new CopilotAssignAction(this.owner, this.repo, this.limit, this.context, this.onResult, this.draftState, this.busyState, null));
                break;
            }
            default: {
                DraftController draftController = (DraftController) this.controller;
                androidx.compose.runtime.MutableState text = this.textState;
                // Proceeds only when uc.m_2.P returns false for the text and busyState is false.
                // Because busyState is set to true right away, a second invoke during an in-flight
                // submission does nothing.
                if (!uc.m_2.P(((androidx.compose.ui.text.input.TextFieldValue) text.getValue()).getText()) && !((Boolean) this.busyState.getValue()).booleanValue()) {
                    this.busyState.setValue(Boolean.TRUE);
                    // Only the second slot receives the text; every other slot is null.
                    DraftValue draftValue = new DraftValue(null, ((androidx.compose.ui.text.input.TextFieldValue) text.getValue()).getText(), null, null, null, null, 61, null);
                    // The controller receives the draft before the coroutine starts, and the same
                    // DraftValue goes to SubmitCommentCoroutine together with textState and
                    // busyState.
                    draftController.update(draftValue);
                    xc.a0_2.u(Drafts.INSTANCE.getScope$app_release(), null, new SubmitCommentCoroutine(this.owner, this.repo, this.limit, draftValue, draftController, this.context, this.textState, this.draftState, this.onResult, this.busyState, null), 3);
                }
                return zb.z_2.a;
            }
        }
        return zb.z_2.a;
    }
}
