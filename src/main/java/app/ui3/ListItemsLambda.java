/*
 * Captures one FormControls.showOverflowMenu call, holding its item list and offset, so the
 * composition can replay it. The change mask gets bit 0 set and flags is passed as stored.
 */
package app.ui3;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class ListItemsLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final long offset;
    public final int changed;
    public final int flags;

    public ListItemsLambda(List list, long j, int i, int i2) {
        this.items = list;
        this.offset = j;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        FormControls.showOverflowMenu(this.items, this.offset, p, g2.s_2.M(this.changed | 1), this.flags);
        return zb.z_2.a;
    }
}
