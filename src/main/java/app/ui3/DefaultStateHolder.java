package app.ui3;

import androidx.compose.runtime.MutableState;

public abstract class DefaultStateHolder {
    /**
     * A shared state object that starts out null.
     */
    public static final MutableState defaultState = g2.s_2.A(null);

    /**
     * The page URL the current WebView reports (written by app/core/DispatchRunnable.kt kind 13, which skips blank and
     * data: URLs); starts out null.
     */
    public static final MutableState<Object> pageUrl = g2.s_2.A(null);
}
