/*
 * Click handler that writes a comment's identity into the draftCommentId state, choosing the shape
 * of the stored value by kind.
 */
package app.ui4;

import com.pelbevex.data.Comment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class CommentIdAction implements Function0 {
    public final int kind;
    public final Object $comment;
    public final MutableState $draftCommentId$inlined;

    public CommentIdAction(Object comment, MutableState draftCommentId, int kind) {
        this.kind = kind;
        this.$comment = comment;
        this.$draftCommentId$inlined = draftCommentId;
    }

    @Override
    public final Object invoke() {
        // Kind 0 stores only the Long id. Any other kind stores a Pair of id and body, and a null
        // body is stored as "", so readers always get a non-null string. The state's value type
        // therefore depends on which kind wrote it last.
        switch (this.kind) {
            case 0:
                // $comment is typed Object, but both branches cast it to Comment, so anything else
                // throws ClassCastException when the handler runs.
                Long id = ((Comment) this.$comment).getId();
                this.$draftCommentId$inlined.setValue(id);
                break;
            default:
                Comment comment = (Comment) this.$comment;
                Long commentId = comment.getId();
                String body = comment.getBody();
                this.$draftCommentId$inlined.setValue(new Pair(commentId, body != null ? body : ""));
                break;
        }
        return Unit.INSTANCE;
    }
}
