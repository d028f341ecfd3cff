/*
 * Invokes a one-argument callback for a review comment entry. Variants 0 and 1 pass the entry
 * itself; other variants pass the opposite of the comment's resolved flag.
 */
package app.ui4;

public final class ResolvedCallbackAction implements kotlin.jvm.functions.Function0 {
    public final ReviewCommentEntry entry;
    public final kotlin.jvm.functions.Function1 callback;
    public final int variant;

    public ResolvedCallbackAction(kotlin.jvm.functions.Function1 callback, ReviewCommentEntry entry, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.entry);
                break;
            case 1:
                this.callback.invoke(this.entry);
                break;
            default:
                // A resolved comment yields false and an unresolved one yields true, read at
                // invoke time.
                this.callback.invoke(Boolean.valueOf(!this.entry.comment.getResolved()));
                break;
        }
        return zb.z_2.a;
    }
}
