// Stand-in for the invented name app.ui.screens.Content2: foundation's text selection handle popup
// (AndroidSelectionHandles_androidKt.HandlePopup) in compiled form, as its restart lambda (library case kind 0 of
// app/ui/screens/ComposeLambda.java) calls it again, handing on to the real one.
package app.ui.screens;

import androidx.compose.runtime.Composer;

public final class Content2 {
    private Content2() {
    }

    /** HandlePopup(positionProvider, handleReferencePoint, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(androidx.compose.foundation.text.selection.OffsetProvider positionProvider,
            androidx.compose.ui.Alignment handleReferencePoint, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.HandlePopup(positionProvider, handleReferencePoint, content, composer, changed);
    }
}
