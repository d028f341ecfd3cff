package app.ui;

/**
 * block must be set before I0 runs; the factory always sets it.
 */
public final class ClickableNode extends x2.p_2 {
    public StateSetterAction block;

    @Override
    public final void I0() {
        this.block.invoke();
    }
}
