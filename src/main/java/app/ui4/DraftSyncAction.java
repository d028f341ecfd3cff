/*
 * Submit handler for a review comment. It reads the text out of a TextFieldValue state, raises a
 * syncing flag, may record the text in a DraftController, and hands a SettingsToggle and a
 * SubmitReviewCommentJob to ApiUtilsKt.dispatchSimple. The syncing flag also acts as a guard, so a
 * second call while it is true does nothing.
 */
package app.ui4;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import androidx.compose.ui.text.input.TextFieldValue;
import app.ui3.SettingsToggle;
import app.util.StringUtils;
import kotlin.Unit;
import com.pelbevex.data.DraftController;
import com.pelbevex.data.DraftValue;
import kotlin.jvm.functions.Function0;

public final class DraftSyncAction implements Function0 {
    public final boolean persist;
    public final DraftController draftController;
    public final Api2 api;
    public final MutableState itemState;
    public final MutableState syncing;
    public final Context context;
    public final ReviewAnchor anchor;
    public final String owner;
    public final String repo;
    public final int perPage;
    public final String cursor;
    public final Integer limit;
    public final Function0 onDone;

    public DraftSyncAction(boolean persist, DraftController draftController, Api2 api,
                           MutableState itemState, MutableState syncing, Context context,
                           ReviewAnchor anchor, String owner, String repo, int perPage,
                           String cursor, Integer limit, Function0 onDone) {
        this.persist = persist;
        this.draftController = draftController;
        this.api = api;
        this.itemState = itemState;
        this.syncing = syncing;
        this.context = context;
        this.anchor = anchor;
        this.owner = owner;
        this.repo = repo;
        this.perPage = perPage;
        this.cursor = cursor;
        this.limit = limit;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        TextFieldValue state = (TextFieldValue) itemState.getValue();
        String body = state.getText();
        // Returns with no side effects when the text is null, empty or only whitespace, or when
        // syncing is already true. itemState must hold a TextFieldValue and syncing a Boolean, or
        // the casts throw.
        if (StringUtils.isNullOrBlank(body) || ((Boolean) syncing.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // Raised before dispatch so that the guard above blocks repeat calls; the SettingsToggle
        // and the job both receive this same state.
        syncing.setValue(true);
        DraftValue saved = new DraftValue(null, body, null, null, null, null, 61, null);
        // The controller is updated here only when persist is false. The job still receives
        // persist, the controller and the same DraftValue.
        if (!persist) {
            draftController.update(saved);
        }
        SettingsToggle before = new SettingsToggle(context, syncing, 9);
        SubmitReviewCommentJob action = new SubmitReviewCommentJob(anchor, owner, repo, body, perPage,
                cursor, limit, persist, draftController, saved, onDone, syncing, null);
        ApiUtilsKt.dispatchSimple(api, before, action);
        return Unit.INSTANCE;
    }
}
