/*
 * Starts one of two repository requests through ApiUtilsKt.runRequest on the captured Api2 host.
 * Kind 0 pairs SettingsCallback code 5 with RunAction variant 1; any other kind pairs code 4 with
 * variant 2. Both actions receive the repository id, owner, repo, context and both TaskRunner
 * callbacks.
 */
package app.ui4;

import android.content.Context;

import app.dispatch.ApiUtilsKt;
import app.nav.Api2;
import app.nav.TaskRunner;
import app.ui3.SettingsCallback;

public final class ShowSnackbarAction implements kotlin.jvm.functions.Function0 {
    public final Api2 host;
    public final Context context;
    public final long repoId;
    public final String owner;
    public final String repo;
    public final TaskRunner onAction;
    public final TaskRunner onDismiss;
    public final int kind;

    public ShowSnackbarAction(Api2 host, Context context, long repoId, String owner, String repo, TaskRunner onAction, TaskRunner onDismiss, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
        this.repoId = repoId;
        this.owner = owner;
        this.repo = repo;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context2 = this.context;
                SettingsCallback callback = new SettingsCallback(context2, 5);
                // The same context goes to both the callback and the action; the trailing number
                // is the only difference from the RunAction built in the other branch.
                RunAction runAction = new RunAction(this.repoId, this.owner, this.repo, context2, this.onAction, this.onDismiss, null, 1);
                ApiUtilsKt.runRequest(this.host, callback, runAction);
                break;
            }
            default: {
                Context context3 = this.context;
                SettingsCallback callback = new SettingsCallback(context3, 4);
                RunAction runAction = new RunAction(this.repoId, this.owner, this.repo, context3, this.onAction, this.onDismiss, null, 2);
                ApiUtilsKt.runRequest(this.host, callback, runAction);
                break;
            }
        }
        return zb.z_2.a;
    }
}
