/*
 * Undoes a clipboard-watching effect when the composition disposes it. It removes the clipboard
 * listener, the window-focus listener and the lifecycle observer, and drops any pending post of
 * the shared callback. It holds the same listener and observer instances that were registered,
 * because each remove call matches those exact objects.
 */
package app.ui3;

import android.content.ClipboardManager;
import android.view.View;

import app.activity.ClipObserver;
import app.activity.ViewRunnable;

import androidx.compose.runtime.DisposableEffectResult;

public final class ClipboardCleanup implements DisposableEffectResult {
    public final ClipboardManager clipboardManager;
    public final ClipChangeListener clipListener;
    public final View view;
    public final WindowFocusListener focusListener;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final ClipObserver observer;
    public final ViewRunnable callback;

    public ClipboardCleanup(ClipboardManager clipboardManager, ClipChangeListener clipListener, View view, WindowFocusListener focusListener, androidx.lifecycle.Lifecycle lifecycleOwner, ClipObserver observer, ViewRunnable callback) {
        this.clipboardManager = clipboardManager;
        this.clipListener = clipListener;
        this.view = view;
        this.focusListener = focusListener;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.clipboardManager.removePrimaryClipChangedListener(this.clipListener);
        View view = this.view;
        // A ViewTreeObserver that is no longer alive throws when used, so the focus listener is
        // removed only while the observer is alive.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this.focusListener);
        }
        this.lifecycleOwner.removeObserver(this.observer);
        // Drops a callback that either listener has posted but that has not run yet.
        view.removeCallbacks(this.callback);
    }
}
