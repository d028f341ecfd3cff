/*
 * Binds a review comment to a one-argument callback so it can be fired as a no-argument action;
 * invoking it passes comment to callback.
 */
package app.ui4;

import com.pelbevex.data.ReviewComment;

public final class ReviewCommentCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final ReviewComment comment;

    @Override
    public final Object invoke() {
        // Both kinds run the same call, so kind changes nothing about the outcome.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(this.comment);
                return zb.z_2.a;
            }
            default: {
                this.callback.invoke(this.comment);
                return zb.z_2.a;
            }
        }
    }

    public ReviewCommentCallback(kotlin.jvm.functions.Function1 function1, ReviewComment reviewComment, int n) {
        this.kind = n;
        this.callback = function1;
        this.comment = reviewComment;
    }
}
