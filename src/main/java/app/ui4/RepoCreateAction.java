/*
 * Confirm handler that clears a state and then, only when both a name and a number were captured,
 * dispatches a SaveCommentAction. The dispatch goes through ApiUtilsKt.dispatchWithCallbacks, with
 * a SettingsCallback beforehand and a ResetPairAction built around the two TaskRunners afterwards.
 */
package app.ui4;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import app.nav.TaskRunner;
import app.ui3.SettingsCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepoCreateAction implements Function0 {
    public final String name;
    public final Integer number;
    public final Api2 api;
    public final MutableState state;
    public final Context context;
    public final TaskRunner listRunner;
    public final TaskRunner refreshRunner;
    public final String owner;
    public final String repo;
    public final int perPage;
    public final String cursor;
    public final ReviewCommentEntry filter;

    public RepoCreateAction(String name, Integer number, Api2 api, MutableState state, Context context,
                            TaskRunner listRunner, TaskRunner refreshRunner, String owner, String repo,
                            int perPage, String cursor, ReviewCommentEntry filter) {
        this.name = name;
        this.number = number;
        this.api = api;
        this.state = state;
        this.context = context;
        this.listRunner = listRunner;
        this.refreshRunner = refreshRunner;
        this.owner = owner;
        this.repo = repo;
        this.perPage = perPage;
        this.cursor = cursor;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        // The state is cleared first, so it ends up null even when name or number is missing and
        // nothing is dispatched.
        state.setValue(null);
        String n = name;
        // Both fields are read into locals before the null checks. A null in either one makes the
        // call do nothing beyond the reset above.
        if (n != null) {
            Integer num = number;
            if (num != null) {
                SettingsCallback callback = new SettingsCallback(context, 12);
                ResetPairAction after = new ResetPairAction(listRunner, refreshRunner, 1);
                SaveCommentAction action = new SaveCommentAction(owner, repo, perPage, cursor,
                        n, filter, num, context, null);
                // Passes the callback, the follow-up step and the job, in that order. The
                // follow-up holds listRunner and refreshRunner and is created with kind 1.
                ApiUtilsKt.dispatchWithCallbacks(api, callback, after, action);
            }
        }
        return Unit.INSTANCE;
    }
}
