/*
 * A no-argument callback that starts one of two background requests, chosen by which constructor
 * built it. Kind 0 hands CommentPipeline.run a reset action over state and a
 * DiscardReviewCoroutine in mode 0. Kind 1 first sets state to false, then calls
 * ApiUtilsKt.launchRequest with an error handler, a paired-runner action and a
 * DiscardReviewCoroutine in mode 1. stateRef holds a MutableState for kind 0 and a TaskRunner for
 * kind 1, so invoke casts it according to kind. label, path, count and context go unchanged into
 * the coroutine on both paths.
 */
package app.ui4;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.dispatch.ApiUtilsKt;
import app.ui3.SettingsCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.nav.Api2;
import app.nav.TaskRunner;

public final class BackgroundWorkAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final String label;
    public final String path;
    public final int count;
    public final Context context;
    public final Api2 repoLoader;
    /**
     * Typed as Object because the two constructors store different types here; invoke casts it
     * back by kind, so a kind that does not match the stored type would throw ClassCastException.
     */
    public final Object stateRef;
    public final TaskRunner callback;

    /**
     * Builds kind 0. Its argument order differs from the kind-1 constructor, and the two overloads
     * are told apart by the type of the first parameter (MutableState or Api2).
     */
    public BackgroundWorkAction(MutableState state, String label, String path, int count, Context context, Api2 repoLoader, MutableState stateRef, TaskRunner callback) {
        this.kind = 0;
        this.state = state;
        this.label = label;
        this.path = path;
        this.count = count;
        this.context = context;
        this.repoLoader = repoLoader;
        this.stateRef = stateRef;
        this.callback = callback;
    }

    public BackgroundWorkAction(Api2 repoLoader, MutableState state, Context context, TaskRunner callback, TaskRunner stateRef, String label, String path, int count) {
        this.kind = 1;
        this.repoLoader = repoLoader;
        this.state = state;
        this.context = context;
        this.callback = callback;
        this.stateRef = stateRef;
        this.label = label;
        this.path = path;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState stateRef = (MutableState) this.stateRef;
                MutableState state = this.state;
                // The FilterResetAction with code 17 wraps state and is handed to the pipeline,
                // not run here.
                FilterResetAction stateResetAction = new FilterResetAction(state, 17);
                String label = this.label;
                String path = this.path;
                int count = this.count;
                Context context = this.context;
                // The final 0 separates this coroutine from the one with 1 built in the kind-1
                // branch; the same label, path, count and context feed both.
                DiscardReviewCoroutine coroutine = new DiscardReviewCoroutine(label, path, count, context, null, 0);
                CommentPipeline.run(this.repoLoader, stateRef, context, this.callback, stateResetAction, coroutine);
                break;
            }
            default: {
                TaskRunner stateRef = (TaskRunner) this.stateRef;
                Boolean indicator = Boolean.FALSE;
                // State is set to false before launchRequest is called, so the change is already
                // in place when the request starts.
                this.state.setValue(indicator);
                TaskRunner callback1 = this.callback;
                Context context = this.context;
                SettingsCallback errorHandler = new SettingsCallback(context, 13);
                // Combines the stored callback and the TaskRunner held in stateRef under code 2.
                RunnerPairAction pairAction = new RunnerPairAction(callback1, stateRef, 2);
                String label = this.label;
                String path = this.path;
                int count = this.count;
                DiscardReviewCoroutine coroutine = new DiscardReviewCoroutine(label, path, count, context, null, 1);
                ApiUtilsKt.launchRequest(this.repoLoader, errorHandler, pairAction, coroutine);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
