/*
 * Replays one DraftComposables.DraftEditor call with the nine values it captured plus the Composer
 * the runtime supplies. The runtime's second argument must be a non-null Integer, but only the
 * stored changedFlags feeds the flags passed on.
 */
package app.ui4;

import com.pelbevex.data.DraftController;

public final class DraftUploadContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.text.input.TextFieldValue textValue;
    public final kotlin.jvm.functions.Function1 onTextChange;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onToggle;
    public final String label;
    public final boolean isEditing;
    public final DraftController controller;
    public final String message;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Changed bits from the original call site, kept so that the replayed call can report them
     * again.
     */
    public final int changedFlags;

    public DraftUploadContent(final androidx.compose.ui.text.input.TextFieldValue textValue, final kotlin.jvm.functions.Function1 onTextChange, final boolean enabled, final kotlin.jvm.functions.Function1 onToggle, final String label, final boolean isEditing, final DraftController controller, final String message, final kotlin.jvm.functions.Function0 onDismiss, final int changedFlags) {
        super();
        this.textValue = textValue;
        this.onTextChange = onTextChange;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.label = label;
        this.isEditing = isEditing;
        this.controller = controller;
        this.message = message;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is set before the call, so a stored 0x30 is handed on as 0x31, and bits already
        // set stay set.
        final int flags = g2.s_2.M(this.changedFlags | 1);
        DraftComposables.DraftEditor(this.textValue, this.onTextChange, this.enabled, this.onToggle, this.label, this.isEditing, this.controller, this.message, this.onDismiss, composer, flags);
        return zb.z_2.a;
    }
}
