/*
 * Wraps a single alignment and builds an AlignWrapperNode from it. Each update re-resolves the
 * alignment and pushes it both to the node and to the node's LayoutState.
 */
package app.starlist

internal class AlignWrapperElement(
    val alignment: i4.o0_2,
) : x3.x0_2<AlignWrapperNode>() {
    override fun g() = AlignWrapperNode(alignment = alignment)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignWrapperElement) return false
        if (alignment != other.alignment) return false
        return true
    }

    override fun hashCode(): Int = alignment.hashCode()

    override fun h(node: AlignWrapperNode) {
        // Unlike AlignElement, no equality check guards this path, so every update call
        // re-resolves and pushes the alignment.
        val resolvedAlignment = i4.e0_2.l(alignment, x3.l_2.x(node).q0)
        node.updateAlignment(resolvedAlignment, x3.l_2.h(node, y3.l1_2.k) as m4.d_2)
        // The node's state must already be set, or this throws; the state raises its change flag
        // only if the resolved alignment differs.
        LayoutState.update(
            node.state ?: throw j6.e0_2.c("Min size state is not set."),
            alignmentValue = resolvedAlignment,
        )
        x3.l_2.n(node)
    }
}
