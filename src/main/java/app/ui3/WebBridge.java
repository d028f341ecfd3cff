package app.ui3;

import android.webkit.JavascriptInterface;

/**
 * Methods exposed to JavaScript are called off the UI thread, so each one posts its work to the
 * view instead of running it directly.
 */
public final class WebBridge {
    public final SafeWebView host;
    public final g2.e1_2 successTarget;
    public final g2.e1_2 failureTarget;

    public WebBridge(SafeWebView host, g2.e1_2 successTarget, g2.e1_2 failureTarget) {
        this.host = host;
        this.successTarget = successTarget;
        this.failureTarget = failureTarget;
    }

    @JavascriptInterface
    public final void failed() {
        SafeWebView host = this.host;
        g2.e1_2 failureTarget = this.failureTarget;
        host.post(new DeferredInvokeRunnable(host, failureTarget, 1));
    }

    @JavascriptInterface
    public final void t() {
        SafeWebView host = this.host;
        g2.e1_2 successTarget = this.successTarget;
        host.post(new DeferredInvokeRunnable(host, successTarget, 0));
    }
}
