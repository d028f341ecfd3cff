/*
 * Runs the Function0 currently held in a MutableState, but only if the SafeWebView has not been
 * released by the time the runnable executes.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

public final class DeferredInvokeRunnable implements Runnable {
    public final SafeWebView holder;
    public final MutableState callbackState;
    public final int selector;

    public DeferredInvokeRunnable(SafeWebView webView, MutableState state, int selector) {
        this.selector = selector;
        this.holder = webView;
        this.callbackState = state;
    }

    @Override
    public final void run() {
        int sel = this.selector;
        MutableState state = this.callbackState;
        SafeWebView view = this.holder;
        // Both selector values behave the same. The released check and the state read happen at
        // run time, not when the runnable is posted, so a callback queued before release is
        // dropped and the newest stored function is called; the state must hold a Function0 or the
        // cast throws.
        switch (sel) {
            case 1:
                if (!view.released) {
                    kotlin.text.Regex p = SaveFlagUpdater.pattern;
                    ((kotlin.jvm.functions.Function0) state.getValue()).invoke();
                }
                break;
            default:
                if (!view.released) {
                    kotlin.text.Regex p = SaveFlagUpdater.pattern;
                    ((kotlin.jvm.functions.Function0) state.getValue()).invoke();
                }
        }
    }
}
