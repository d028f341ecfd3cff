package app.ui3;

public abstract class DefaultStateHolder {
    /**
     * A shared state object that starts out null.
     */
    public static final g2.n1_2 defaultState = g2.s_2.A(null);
}
