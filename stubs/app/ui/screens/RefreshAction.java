// Stand-in for the invented name app.ui.screens.RefreshAction: androidx.compose.foundation's
// PlatformSelectionBehaviorsImpl, whose context, selected-text type and text classification session the library
// keeps private. A plain holder of those three, serving only the library case app/ui/screens/LaunchContinuation.java
// kind 0 (requireTextClassificationSession's body), which the app never runs: nothing builds one.
package app.ui.screens;

import android.content.Context;
import android.view.textclassifier.TextClassifier;
import androidx.compose.foundation.text.selection.SelectedTextType;

public final class RefreshAction {
    public final Context context;
    public final SelectedTextType widget;
    public TextClassifier session;

    public RefreshAction(Context context, SelectedTextType widget) {
        this.context = context;
        this.widget = widget;
    }
}
