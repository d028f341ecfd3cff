/*
 * Deferred call to FilterBars.filterBar. The constructor captures every argument, and when Compose
 * invokes this with a Composer it replays them unchanged, passing the stored flags with bit 1 set
 * through g2.s_2.M as the last value.
 */
package app.ui4;

public final class FilterBarContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final long duration;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.runtime.internal.ComposableLambda modifier;
    public final int flags;

    public FilterBarContent(int i, long j, String str, String str2, boolean z, boolean z2, kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i2) {
        this.index = i;
        this.duration = j;
        this.label = str;
        this.hint = str2;
        this.enabled = z;
        this.readOnly = z2;
        this.onChange = function1;
        this.modifier = composableLambda;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = g2.s_2.M(this.flags | 1);
        FilterBars.filterBar(this.index, this.duration, this.label, this.hint, this.enabled, this.readOnly, this.onChange, this.modifier, composer, changedFlags);
        return zb.z_2.a;
    }
}
