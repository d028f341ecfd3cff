/*
 * Click callback that writes its captured Comment into commentState and returns the same shared
 * value. kind is stored but does not change the outcome.
 */
package app.ui4;

import com.pelbevex.data.Comment;

public final class SetCommentAction2 implements kotlin.jvm.functions.Function0 {
    // Both variants store the comment
    public final int kind;
    public final Comment comment;
    public final androidx.compose.runtime.MutableState commentState;

    public SetCommentAction2(final Comment comment, final androidx.compose.runtime.MutableState commentState, final int kind) {
        super();
        this.kind = kind;
        this.comment = comment;
        this.commentState = commentState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Every call writes the very same Comment instance, so calling it twice leaves the
                // state as it was after one call.
                this.commentState.setValue(this.comment);
                return zb.z_2.a;
            }
            default: {
                this.commentState.setValue(this.comment);
                return zb.z_2.a;
            }
        }
    }
}
