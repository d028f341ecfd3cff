/*
 * Stores the arguments of an alert dialog call and replays them as a composable lambda. invoke
 * ignores the incoming flags and calls FormControls.showAlertDialog with the stored title,
 * message, booleans, callbacks and content, so the dialog recomposes with the same inputs.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class DialogActionLambda implements Function2 {
    public final String title;
    public final Function0 onConfirm;
    public final String message;
    public final boolean cancelable;
    public final boolean destructive;
    public final boolean primary;
    public final Function0 onDismiss;
    public final ComposableLambda content;
    /**
     * Forms the mask passed to the dialog, after its low bit is forced on.
     */
    public final int bits;
    /**
     * Passed through unchanged as the dialog's last argument.
     */
    public final int flags;

    public DialogActionLambda(
            String title, Function0 onConfirm, String message,
            boolean cancelable, boolean destructive, boolean primary,
            Function0 onDismiss, ComposableLambda content,
            int bits, int flags) {
        this.title = title;
        this.onConfirm = onConfirm;
        this.message = message;
        this.cancelable = cancelable;
        this.destructive = destructive;
        this.primary = primary;
        this.onDismiss = onDismiss;
        this.content = content;
        this.bits = bits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object _flags) {
        Composer c = (Composer) composer;
        ((Number) _flags).intValue();
        // OR with 1 sets the low bit whatever bits holds; for example, bits 6 becomes 7 before
        // changedMask.
        int flags = ComposeSlots.changedMask(this.bits | 1);
        FormControls.showAlertDialog(
                this.title, this.onConfirm, this.message,
                this.cancelable, this.destructive, this.primary,
                this.onDismiss, this.content,
                c, flags, this.flags);
        return Unit.INSTANCE;
    }
}
