/*
 * A dismiss callback that clears the selection in the target SnapshotStateList together with
 * state, through NotificationUiKt.clearSelection. Kind 0 and every other kind make the same call.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.snapshots.SnapshotStateList target;
    public final MutableState state;

    public SheetDismissAction(androidx.compose.runtime.snapshots.SnapshotStateList idSet, MutableState mutableState, int i) {
        // kind is stored but does not change which call runs.
        this.kind = i;
        this.target = idSet;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NotificationUiKt.clearSelection(this.target, this.state);
                break;
            default:
                NotificationUiKt.clearSelection(this.target, this.state);
                break;
        }
        return Unit.INSTANCE;
    }
}
