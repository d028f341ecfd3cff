/*
 * Replays a single IssueUiUtils.IconButton call with the icon resource, click handler, tint, flag
 * and description captured at construction, for whichever composer invokes it.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int iconRes;
    public final kotlin.jvm.functions.Function0 onClick;
    public final long tint;
    public final boolean flag;
    public final String description;
    public final int changed;
    public final int changed1;

    public ContentLambda(
            int iconRes,
            kotlin.jvm.functions.Function0 onClick,
            long tint,
            boolean flag,
            String description,
            int changed,
            int changed1) {
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.tint = tint;
        this.flag = flag;
        this.description = description;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Sets bit 0 of the captured changed mask before g2.s_2.M and passes changed1 untouched;
        // the Integer in p2 is only cast and never read, so every replay uses the masks captured
        // when the lambda was built.
        int removed = g2.s_2.M(this.changed | 1);
        IssueUiUtils.IconButton(this.iconRes, this.onClick, this.tint, this.flag, this.description, composer, removed, this.changed1);

        return zb.z_2.a;
    }
}
