/*
 * Click action with two kinds, chosen by the constructor. Kind 0 sets the loading state to false,
 * then dispatches a RunAction through ApiUtilsKt.dispatchSimple on the API, with a
 * SettingsCallback built on the context. Kind 1 passes a DeleteCommentJob to CommentPipeline.run,
 * along with the API, a state, the context, the task runner and a FilterResetAction bound to the
 * loading state.
 */
package app.ui4;

import android.content.Context;

import app.nav.Api2;
import app.nav.TaskRunner;
import app.ui3.SettingsCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.dispatch.ApiUtilsKt;

public final class LoadAction2 implements Function0 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ MutableState $loading$delegate;
    public final /* synthetic */ Api2 $repo;
    public final /* synthetic */ long $timeoutMs;
    /**
     * Holds a TaskRunner for kind 0 and a MutableState for kind 1, so each branch casts it back to
     * the type it needs.
     */
    public final /* synthetic */ Object $toggleUpvote;
    public final /* synthetic */ String $userName;
    public final /* synthetic */ int $kind;
    public final /* synthetic */ TaskRunner $taskRunner;
    public final /* synthetic */ String $userAvatarUrl;

    public LoadAction2(MutableState mutableState, String str, String str2, long j, Context context, Api2 api2, MutableState mutableState2, TaskRunner taskRunner) {
        this.$kind = 1;
        this.$loading$delegate = mutableState;
        this.$userName = str;
        this.$userAvatarUrl = str2;
        this.$timeoutMs = j;
        this.$context = context;
        this.$repo = api2;
        this.$toggleUpvote = mutableState2;
        this.$taskRunner = taskRunner;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                TaskRunner taskRunner2 = (TaskRunner) this.$toggleUpvote;
                Boolean bool = Boolean.FALSE;
                // Loading is cleared before the dispatch starts, not after it finishes.
                this.$loading$delegate.setValue(bool);
                Context context = this.$context;
                SettingsCallback settingsCallback = new SettingsCallback(context, 3);
                long j = this.$timeoutMs;
                // Receives the timeout, user name, avatar url, context and both task runners.
                RunAction runAction = new RunAction(j, this.$userName, this.$userAvatarUrl, context, this.$taskRunner, taskRunner2, null, 0);
                ApiUtilsKt.dispatchSimple(this.$repo, settingsCallback, runAction);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.$toggleUpvote;
                FilterResetAction filterResetAction = new FilterResetAction(this.$loading$delegate, 25);
                String str = this.$userName;
                String str2 = this.$userAvatarUrl;
                long j2 = this.$timeoutMs;
                Context context2 = this.$context;
                CommentPipeline.run(this.$repo, mutableState, context2, this.$taskRunner, filterResetAction, new DeleteCommentJob(str, str2, j2, context2, null));
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for kind 0; it stores the second task runner in $toggleUpvote.
     */
    public LoadAction2(Api2 api2, MutableState mutableState, Context context, long j, String str, String str2, TaskRunner taskRunner, TaskRunner taskRunner2) {
        this.$kind = 0;
        this.$repo = api2;
        this.$loading$delegate = mutableState;
        this.$context = context;
        this.$timeoutMs = j;
        this.$userName = str;
        this.$userAvatarUrl = str2;
        this.$taskRunner = taskRunner;
        this.$toggleUpvote = taskRunner2;
    }
}
