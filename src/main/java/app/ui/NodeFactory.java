/*
 * Modifier element that creates a ClickableNode bound to a StateSetterAction, and rebinds the
 * action on an existing node when it is updated.
 */
package app.ui;

final class NodeFactory extends androidx.compose.ui.node.ModifierNodeElement {
    public final StateSetterAction node;

    public NodeFactory(StateSetterAction node) {
        this.node = node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two elements are equal only if they hold the very same action instance, so an action
        // rebuilt on each pass counts as a new element.
        return (obj instanceof NodeFactory) && this.node == ((NodeFactory) obj).node;
    }

    @Override
    public final androidx.compose.ui.Modifier.Node create() {
        ClickableNode clickableNode = new ClickableNode();
        clickableNode.block = this.node;
        return clickableNode;
    }

    /**
     * The node is reused and only its block is replaced. The node's onAttach runs whichever block
     * it holds at attach time.
     */
    @Override
    public final void update(androidx.compose.ui.Modifier.Node target) {
        ((ClickableNode) target).block = this.node;
    }

    @Override
    public final int hashCode() {
        // This dereferences node, so node must be non-null.
        return this.node.hashCode();
    }
}
