/*
 * Posts the stored callback to the view when its window gains focus; losing focus does nothing.
 */
package app.ui3;

import android.view.View;
import android.view.ViewTreeObserver;

import app.activity.ViewRunnable;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;

    public final ViewRunnable callback;

    public WindowFocusListener(View view, ViewRunnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Posting puts the callback on the UI thread's queue instead of running it inside the
            // focus event.
            this.view.post(this.callback);
        }
    }
}
