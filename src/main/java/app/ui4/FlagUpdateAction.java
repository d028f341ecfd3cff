/*
 * Composable callback with two renderings chosen by constructor. Kind 0 draws a batch row through
 * StarListBatch.batchRow, and kind 1 draws a progress view through NotificationUiKt.showProgress.
 * Both receive the captured label, current value, action and the Composer passed to invoke.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposeSlots;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagUpdateAction implements Function2 {
    public final int kind;
    public final String label;
    public final int current;
    public final Function0 action;
    public final int total;

    public FlagUpdateAction(int current, int total, String label, Function0 action) {
        this.kind = 0;
        this.label = label;
        this.current = current;
        this.action = action;
        this.total = total;
    }

    public FlagUpdateAction(String label, int current, int total, Function0 action, int unused) {
        this.kind = 1;
        this.label = label;
        this.current = current;
        this.total = total;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                // In kind 0, total is not shown as data; it is ORed with 1 and used as the changed
                // bitmask, so total 6 becomes changedFlags(7).
                StarListBatch.batchRow(label, current, action, (Composer) o, ComposeSlots.changedFlags(total | 1));
                return Unit.INSTANCE;
            default:
                NotificationUiKt.showProgress(label, current, total, action, (Composer) o, ComposeSlots.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
