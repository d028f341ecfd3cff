/*
 * Listens for primary clipboard changes and posts the stored callback to the view's message queue,
 * so the callback runs on the UI thread after the clipboard event has returned.
 */
package app.ui3;

import android.content.ClipboardManager;
import android.view.View;

import app.activity.ViewRunnable;

public final class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final View view;

    public final ViewRunnable callback;

    public ClipChangeListener(View view, ViewRunnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onPrimaryClipChanged() {
        this.view.post(this.callback);
    }
}
