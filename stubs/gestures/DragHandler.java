// Stand-in for the invented name gestures.DragHandler: androidx.compose.foundation.text.TextDragObserver, which the
// library keeps internal and whose onStart/onDrag carry value-class-mangled names Java can't call. A plain interface
// with those two members, serving only the library cases of app/ui/screens/ValueCallback.java (the drag lambdas of
// LongPressTextDragObserverKt: onDrag(positionChange) and onStart(start, SelectionAdjustment.None)), which the app
// never runs.
package gestures;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

public interface DragHandler {
    /** TextDragObserver.onDrag(delta), the offset packed in a long. */
    void onDrag(long delta);

    /** TextDragObserver.onStart(startPoint, adjustment), the offset packed in a long. */
    void onStart(long startPoint, SelectionAdjustment adjustment);
}
