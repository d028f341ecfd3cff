/*
 * Captures one IssueUiUtils.IconImage call (icon resource id, tint, size, modifier and
 * description) so the composition can run it again; invoke ignores its second argument.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

public final class IconButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int icon;
    public final long tint;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final String description;
    public final int changed;
    public final int flags;

    public IconButtonLambda(int i, long j, float f, androidx.compose.ui.Modifier modifier2, String str, int i2, int i3) {
        this.icon = i;
        this.tint = j;
        this.size = f;
        this.modifier = modifier2;
        this.description = str;
        this.changed = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        // The change mask gets bit 0 set before replay, e.g. 0 becomes 1; flags is passed as
        // stored.
        IssueUiUtils.IconImage(this.icon, this.tint, this.size, this.modifier, this.description, p, g2.s_2.M(this.changed | 1), this.flags);
        return zb.z_2.a;
    }
}
