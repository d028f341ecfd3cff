package app.ui;

/**
 * Instances count as equal only when they hold the same node instance, so a new action object
 * makes a new element.
 */
final class NodeFactory extends x3.x0_2 {
    public final StateSetterAction node;

    public NodeFactory(StateSetterAction node) {
        this.node = node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NodeFactory) && this.node == ((NodeFactory) obj).node;
    }

    @Override
    public final x2.p_2 g() {
        ClickableNode clickableNode = new ClickableNode();
        clickableNode.block = this.node;
        return clickableNode;
    }

    /**
     * This reuses the existing node and swaps in the current action, so no new ClickableNode is
     * created.
     */
    @Override
    public final void h(x2.p_2 target) {
        ((ClickableNode) target).block = this.node;
    }

    @Override
    public final int hashCode() {
        return this.node.hashCode();
    }
}
