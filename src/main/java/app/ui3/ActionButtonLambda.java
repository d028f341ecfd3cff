/*
 * Captures every argument of one IssueUiUtils.ActionButton call and replays that call whenever it
 * is invoked with a Composer and an Integer. The captured label, flags, count, color and click
 * handlers are fixed at construction, so each replay draws the button from the same values and
 * only the composer differs between calls.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

public final class ActionButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final Integer count;
    public final androidx.compose.ui.graphics.Color color;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    /**
     * changed is the changed mask of the captured call: invoke sets its lowest bit and passes it
     * through g2.s_2.M before handing it on, while changed1 is forwarded as is.
     */
    public final int changed;
    public final int changed1;

    public ActionButtonLambda(
            String label,
            androidx.compose.ui.Modifier modifier,
            boolean flag1,
            boolean flag2,
            boolean flag3,
            Integer count,
            androidx.compose.ui.graphics.Color color,
            kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onLongClick,
            int changed,
            int changed1,
            int selector) {
        this.selector = selector;
        this.label = label;
        this.modifier = modifier;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.count = count;
        this.color = color;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches make the same call, so selector does not change what is drawn.
        if (this.selector != 0) {
            // p1 must be a Composer and p2 an Integer, or the casts throw; the value of p2 is
            // never used.
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            int n = g2.s_2.M(this.changed | 1);
            IssueUiUtils.ActionButton(this.label, this.modifier, this.flag1, this.flag2, this.flag3, this.count, this.color, this.onClick, this.onLongClick, composer, n, this.changed1);
            return zb.z_2.a;
        }
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int n = g2.s_2.M(this.changed | 1);
        IssueUiUtils.ActionButton(this.label, this.modifier, this.flag1, this.flag2, this.flag3, this.count, this.color, this.onClick, this.onLongClick, composer, n, this.changed1);
        return zb.z_2.a;
    }
}
