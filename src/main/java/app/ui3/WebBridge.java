/*
 * Exposed to WebView JavaScript, which calls the annotated methods on a background thread. Each
 * method therefore posts a DeferredInvokeRunnable to the host instead of calling directly, so the
 * stored callback runs only if the view is still live. failed triggers the failure state's
 * function and t triggers the success state's.
 */
package app.ui3;

import android.webkit.JavascriptInterface;
import androidx.compose.runtime.MutableState;

public final class WebBridge {
    public final SafeWebView host;
    public final MutableState successTarget;
    public final MutableState failureTarget;

    public WebBridge(SafeWebView host, MutableState successTarget, MutableState failureTarget) {
        this.host = host;
        this.successTarget = successTarget;
        this.failureTarget = failureTarget;
    }

    @JavascriptInterface
    public final void failed() {
        SafeWebView host = this.host;
        MutableState failureTarget = this.failureTarget;
        host.post(new DeferredInvokeRunnable(host, failureTarget, 1));
    }

    @JavascriptInterface
    public final void t() {
        SafeWebView host = this.host;
        MutableState successTarget = this.successTarget;
        host.post(new DeferredInvokeRunnable(host, successTarget, 0));
    }
}
