/*
 * Replays a stored IssueUiUtils.MetaLabel call as a composable lambda. invoke discards the
 * incoming flags. It passes the stored count, label, value, modifier, enabled state and style, a
 * mask built from bits with its low bit set, and the stored flags as the last argument.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class IssueAnchorLambda implements Function2 {
    public final int count;
    public final String label;
    public final long value;
    public final Modifier modifier;
    public final boolean enabled;
    public final int style;
    public final int bits;
    public final int flags;

    public IssueAnchorLambda(
            int count, String label, long value,
            Modifier modifier, boolean enabled, int style,
            int bits, int flags) {
        this.count = count;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.bits = bits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object _flags) {
        Composer c = (Composer) composer;
        ((Number) _flags).intValue();
        // The low bit is always set here; for example, bits 4 becomes 5.
        int flags = ComposeSlots.changedMask(this.bits | 1);
        IssueUiUtils.MetaLabel(
                this.count, this.label, this.value,
                this.modifier, this.enabled, this.style,
                c, flags, this.flags);
        return Unit.INSTANCE;
    }
}
