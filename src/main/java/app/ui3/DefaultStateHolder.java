package app.ui3;

import androidx.compose.runtime.MutableState;

public abstract class DefaultStateHolder {
    /**
     * A shared state object that starts out null.
     */
    public static final MutableState defaultState = g2.s_2.A(null);
}
