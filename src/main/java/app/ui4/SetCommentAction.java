/*
 * A no-argument callback that writes its stored comment into the given MutableState, so invoking
 * it makes that comment the state's current value. Both kinds perform the same write and return
 * Unit.
 */
package app.ui4;

import com.pelbevex.data.DiscussionComment;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetCommentAction implements Function0 {
    public final int kind;
    public final DiscussionComment comment;
    public final MutableState state;

    public SetCommentAction(DiscussionComment discussionComment, MutableState mutableState, int i) {
        this.kind = i;
        this.comment = discussionComment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // kind only picks between two branches with the same effect, so every value of kind
        // behaves alike.
        switch (kind) {
            case 0:
                DiscussionComment selected = comment;
                state.setValue(selected);
                break;
            default:
                DiscussionComment selected2 = comment;
                state.setValue(selected2);
                break;
        }
        return Unit.INSTANCE;
    }
}
