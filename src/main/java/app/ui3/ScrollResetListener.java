/*
 * Pins a WebView to its top-left corner: whenever a scroll leaves the vertical position non-zero,
 * it scrolls back to (0, 0), which resets the horizontal offset too.
 */
package app.ui3;

import android.view.View;
import android.webkit.WebView;

public final class ScrollResetListener implements View.OnScrollChangeListener {

    public final WebView webView;

    public ScrollResetListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onScrollChange(View view, int i, int y, int oldScrollX, int oldScrollY) {
        if (y != 0) {
            this.webView.scrollTo(0, 0);
        }
    }
}
