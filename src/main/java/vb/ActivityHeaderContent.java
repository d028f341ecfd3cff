/*
 * Captures the arguments of one ActivityUtils.ActivityHeader call so the call can be replayed
 * later with a Composer. Title, both modifiers, the highlight flag and defaults pass through
 * unchanged.
 */
package vb;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ActivityHeaderContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Modifier style;
    public final boolean highlighted;
    public final int changed;
    public final String title;

    public ActivityHeaderContent(String title, androidx.compose.ui.Modifier modifier, Modifier style, boolean highlighted, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.style = style;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored changed mask, and the result of g2.s_2.M on it becomes the
        // flags argument. The incoming Integer is only unboxed.
        changedFlags = g2.s_2.M(this.changed | 1);
        ActivityUtils.ActivityHeader(this.title, this.modifier, this.style, this.highlighted, (Composer) obj, changedFlags, this.defaults);
        return zb.z_2.a;
    }
}
