// Stand-in for the invented name app.ui.screens.TextClassifierApi: the API-28 text classification helpers of
// androidx.compose.foundation (TextClassifierHelperMethods), as app/ui/screens/LaunchContinuation.java's library case
// calls them, each handing on to the real platform call.
package app.ui.screens;

import android.view.textclassifier.TextClassificationContext;
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods;

public final class TextClassifierApi {
    private TextClassifierApi() {}

    /** The read of TextClassifierHelperMethods.INSTANCE R8 left before the helper's inlined body. */
    public static void ensureAvailable() {
        TextClassifierHelperMethods helper = TextClassifierHelperMethods.INSTANCE;
    }

    /** new TextClassificationContext.Builder(packageName, widgetType) */
    public static TextClassificationContext.Builder newContextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
