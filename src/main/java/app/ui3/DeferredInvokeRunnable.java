package app.ui3;

/**
 * Runs a stored callback on the view's thread, but only if the view has not been destroyed by the
 * time it runs.
 */
public final class DeferredInvokeRunnable implements Runnable {
    public final SafeWebView holder;
    public final g2.e1_2 callbackState;
    public final int selector;

    public DeferredInvokeRunnable(SafeWebView webView, g2.e1_2 state, int selector) {
        this.selector = selector;
        this.holder = webView;
        this.callbackState = state;
    }

    @Override
    public final void run() {
        int sel = this.selector;
        g2.e1_2 state = this.callbackState;
        SafeWebView view = this.holder;
        switch (sel) {
            case 1:
                // The destroyed flag is checked when the runnable runs, not when it is posted, so
                // a callback that arrives late is dropped.
                if (!view.destroyed) {
                    uc.k_2 p = SaveFlagUpdater.pattern;
                    ((mc.a_2) state.getValue()).invoke();
                }
                break;
            default:
                if (!view.destroyed) {
                    uc.k_2 p = SaveFlagUpdater.pattern;
                    ((mc.a_2) state.getValue()).invoke();
                }
        }
    }
}
