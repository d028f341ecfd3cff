/*
 * Recomposition callback that re-invokes ProgressIndicators.linear with the refresh key, content
 * function and two booleans captured at construction, forwarding the composer it is called with.
 */
package app.ui;

import kotlin.Unit;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class RecomposeWithFlags implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final boolean enabled;
    public final boolean override;
    public final long refreshKey;

    public RecomposeWithFlags(long refreshKey, kotlin.jvm.functions.Function0 content, boolean enabled, boolean override, int flags) {
        this.refreshKey = refreshKey;
        this.content = content;
        this.enabled = enabled;
        this.override = override;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Uses the constant 1 rather than a stored flag value, so only bit 0 is set before
        // ComposeSlots.updateChangedFlags.
        int changed = ComposeSlots.updateChangedFlags(1);
        ProgressIndicators.linear(this.refreshKey, this.content, this.enabled, this.override, composer, changed);
        return Unit.INSTANCE;
    }
}
