package app.ui4;

import com.pelbevex.data.DraftController;

/**
 * Restart wrapper for DraftEditor. It keeps the editor's arguments so the composer can call it
 * again with the same values.
 */
public final class DraftUploadContent implements mc.e_2 {
    public final n4.w_2 textValue;
    public final mc.c_2 onTextChange;
    public final boolean enabled;
    public final mc.c_2 onToggle;
    public final String label;
    public final boolean isEditing;
    public final DraftController controller;
    public final String message;
    public final mc.a_2 onDismiss;
    public final int changedFlags;

    public DraftUploadContent(final n4.w_2 textValue, final mc.c_2 onTextChange, final boolean enabled, final mc.c_2 onToggle, final String label, final boolean isEditing, final DraftController controller, final String message, final mc.a_2 onDismiss, final int changedFlags) {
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
        final g2.i0_2 composer = (g2.i0_2) o;
        ((Integer) o2).getClass();
        // OR-ing in 1 sets the force bit, so the restarted editor does not skip itself. The
        // incoming changed value from the composer is ignored.
        final int flags = g2.s_2.M(this.changedFlags | 1);
        DraftComposables.DraftEditor(this.textValue, this.onTextChange, this.enabled, this.onToggle, this.label, this.isEditing, this.controller, this.message, this.onDismiss, composer, flags);
        return zb.z_2.a;
    }
}
