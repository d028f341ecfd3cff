/*
 * Runnable that reports its index to a callback held in Compose state, provided its WebView is the
 * one currently in slot 0 of a shared array.
 */
package app.ui3;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ViewIndexCallback implements Runnable {

    public final int index;

    /**
     * Only slot 0 is read, and it is compared with view by identity.
     */
    public final WebView[] views;

    public final WebView view;

    public final MutableState callbackState;

    public ViewIndexCallback(WebView[] webViewArr, WebView webView, int i, MutableState mutableState) {
        this.views = webViewArr;
        this.view = webView;
        this.index = i;
        this.callbackState = mutableState;
    }

    @Override
    public final void run() {
        // Only the most recently registered view reports its index.
        if (this.views[0] == this.view) {
            kotlin.text.Regex shared = MarkdownEditorKt.getUsernamePattern();
            // The callback is read when the task runs, so a value changed after construction is
            // the one invoked. A null value means nothing is reported.
            Function1 function1 = (Function1) this.callbackState.getValue();
            if (function1 != null) {
                function1.invoke(Integer.valueOf(this.index));
            }
        }
    }
}
