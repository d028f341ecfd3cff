/*
 * Holds the arguments for one ActivityUtils.ActivityRow call and replays it when invoked with a
 * Composer. The stored text, value, modifier, highlight flag and defaults pass through as they
 * are.
 */
package vb;

import androidx.compose.runtime.Composer;

public final class ActivityRowContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final float value;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public ActivityRowContent(String text, float value, androidx.compose.ui.Modifier modifier, boolean highlighted, int changed, int defaults) {
        this.text = text;
        this.value = value;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Like ActivityHeaderContent, ORs bit 0 into the stored mask before passing it through
        // g2.s_2.M.
        int changedFlags = g2.s_2.M(this.changed | 1);
        ActivityUtils.ActivityRow(this.text, this.value, this.modifier, this.highlighted, composer, changedFlags, this.defaults);
        return zb.z_2.a;
    }
}
