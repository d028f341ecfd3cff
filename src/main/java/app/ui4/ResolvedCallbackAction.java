package app.ui4;

/**
 * Variants 0 and 1 pass the entry to the callback; any other variant passes the negated resolved
 * flag, asking to toggle resolution.
 */
public final class ResolvedCallbackAction implements mc.a_2 {
    public final ReviewCommentEntry entry;
    public final mc.c_2 callback;
    public final int variant;

    public ResolvedCallbackAction(mc.c_2 callback, ReviewCommentEntry entry, int variant) {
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
                this.callback.invoke(Boolean.valueOf(!this.entry.comment.getResolved()));
                break;
        }
        return zb.z_2.a;
    }
}
