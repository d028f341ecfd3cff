/*
 * A WebView with a one-shot teardown in releaseView. The method detaches the view from a ViewGroup
 * parent, stops loading, removes the "Tap" JavaScript interface, removes child views and destroys
 * the WebView. Each step has its own try block, so a throwable from one is passed to td.j_2.d and
 * the later steps still run.
 */
package app.ui3;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

public final class SafeWebView extends WebView {
    public boolean released;

    public SafeWebView(Context context) {
        super(context);
    }

    public final void releaseView() {
        ViewGroup viewGroup;
        if (this.released) {
            return;
        }
        // The flag is set before any step runs, so a second call returns at once even if the first
        // call threw partway through.
        this.released = true;
        try {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                viewGroup.removeView(this);
            }
        } catch (Throwable th) {
            td.j_2.d(th);
        }
        try {
            stopLoading();
        } catch (Throwable th2) {
            td.j_2.d(th2);
        }
        try {
            removeJavascriptInterface("Tap");
        } catch (Throwable th3) {
            td.j_2.d(th3);
        }
        try {
            removeAllViews();
        } catch (Throwable th4) {
            td.j_2.d(th4);
        }
        try {
            destroy();
        } catch (Throwable th5) {
            td.j_2.d(th5);
        }
    }
}
