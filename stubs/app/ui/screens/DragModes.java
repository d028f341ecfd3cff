// Stand-in for the invented name app.ui.screens.DragModes: the androidx.compose.foundation.text.selection.SelectionAdjustment
// constant its caller (app/ui/screens/ValueCallback.java) reads, handing on to the real one.
package app.ui.screens;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

public final class DragModes {
    private DragModes() {}

    /** SelectionAdjustment.None */
    public static final SelectionAdjustment STANDARD = SelectionAdjustment.Companion.getNone();
}
