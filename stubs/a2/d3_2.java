// Stand-in for R8's name a2.d3_2: foundation's TextFieldSelectionManager, whose deselect(position) (g) the library
// keeps internal under a value-class-mangled name Java can't call. A plain stand-in with only that member, serving
// only app/ui/KeyEventHandlerLambda.java's case 3 (the back key clears a text field's selection,
// previewKeyEventToDeselectOnBack, a library case the app never runs).
package a2;

import androidx.compose.ui.geometry.Offset;

public interface d3_2 {
    /** TextFieldSelectionManager.deselect(selectionStartPosition) */
    void g(Offset position);
}
