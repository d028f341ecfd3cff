/*
 * Zoom button handler that runs a JavaScript function in the WebView held in views[0]: zoomIn()
 * for kind 0, resetView() for kind 1, and zoomOut() for any other kind.
 */
package app.ui3;

import android.webkit.WebView;

public final class ZoomControlAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final WebView[] views;

    public ZoomControlAction(WebView[] webViewArr, int i) {
        this.kind = i;
        this.views = webViewArr;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the slot at call time picks up a view stored after construction. While
                // the slot is null the call does nothing, and the null callback discards the
                // script result.
                WebView webView = this.views[0];
                if (webView != null) {
                    webView.evaluateJavascript("zoomIn()", null);
                }
                return zb.z_2.a;
            case 1:
                WebView webView2 = this.views[0];
                if (webView2 != null) {
                    webView2.evaluateJavascript("resetView()", null);
                }
                return zb.z_2.a;
            default:
                WebView webView3 = this.views[0];
                if (webView3 != null) {
                    webView3.evaluateJavascript("zoomOut()", null);
                }
                return zb.z_2.a;
        }
    }
}
