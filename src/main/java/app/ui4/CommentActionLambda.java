/*
 * Wraps one discussion comment and the screen state that goes with it, so a click can submit it
 * later. Invoking it passes every captured value to ProfileComposables.SubmitDiscussionComment,
 * with the last argument chosen by kind. The fields hold references, so the call sees the values
 * those state objects have when it runs, not the ones they had at construction.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.DiscussionComment;

import app.nav.Api2;
import app.nav.NavigationController;
import app.nav.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class CommentActionLambda implements Function0 {
    public final int kind;
    public final DiscussionComment $comment;
    public final Api2 $commentState$inlined;
    public final MutableState $dialogVisible$inlined;
    public final Context $context$inlined;
    public final NavigationController $details;
    public final String $repoName$inlined;
    public final String $number$inlined;
    public final TaskRunner $discussionState$inlined;

    public CommentActionLambda(DiscussionComment discussionComment, Api2 commentState, MutableState dialogVisible, Context context, NavigationController details, String repoName, String number, TaskRunner discussionState, int kind) {
        this.kind = kind;
        this.$comment = discussionComment;
        this.$commentState$inlined = commentState;
        this.$dialogVisible$inlined = dialogVisible;
        this.$context$inlined = context;
        this.$details = details;
        this.$repoName$inlined = repoName;
        this.$number$inlined = number;
        this.$discussionState$inlined = discussionState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes true as the last argument. Any other kind passes false, not just 1.
        switch (this.kind) {
            case 0:
                ProfileComposables.SubmitDiscussionComment(this.$commentState$inlined, this.$dialogVisible$inlined, this.$context$inlined, this.$details, this.$repoName$inlined, this.$number$inlined, this.$discussionState$inlined, this.$comment, true);
                break;
            default:
                ProfileComposables.SubmitDiscussionComment(this.$commentState$inlined, this.$dialogVisible$inlined, this.$context$inlined, this.$details, this.$repoName$inlined, this.$number$inlined, this.$discussionState$inlined, this.$comment, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
