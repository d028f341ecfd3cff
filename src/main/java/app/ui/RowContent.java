/*
 * Composable lambda that renders SectionComposables.ButtonRow with its stored flags, slots, action
 * and padding, or calls U on the composer when the check says to skip.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowContent implements Function2 {
    public final int flags;
    public final Function2 content;
    public final r2.d_2 action;
    public final Function2 leading;
    public final Function2 trailing;
    public final d2.z0_2 padding;
    public final Function2 items;

    public RowContent(int flags, Function2 content, r2.d_2 action, Function2 leading, Function2 trailing, d2.z0_2 padding, Function2 items) {
        this.flags = flags;
        this.content = content;
        this.action = action;
        this.leading = leading;
        this.trailing = trailing;
        this.padding = padding;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        g2.i0_2 composer = (g2.i0_2) arg0;
        int $dirty = ((Number) arg1).intValue();
        // 3 is 0b11, so the row is skipped only when bit 1 is set and bit 0 is clear.
        if (composer.R($dirty & 1, ($dirty & 3) != 2)) {
            Function2 function22 = this.items;
            // The last argument is a fixed 0, so ButtonRow receives no change bits from this
            // lambda's caller.
            SectionComposables.ButtonRow(this.flags, this.content, this.action, this.leading, this.trailing, this.padding, function22, composer, 0);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
