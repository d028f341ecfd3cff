/*
 * Modifier node that invokes its StateSetterAction whenever Compose attaches it.
 */
package app.ui;

public final class ClickableNode extends androidx.compose.ui.Modifier.Node {
    public StateSetterAction block;

    @Override
    public final void onAttach() {
        this.block.invoke();
    }
}
