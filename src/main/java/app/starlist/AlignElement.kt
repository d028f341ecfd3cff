/*
 * Carries an alignment and a minimum width and height. It builds an AlignNode from them and copies
 * them onto an existing node only when they differ, and equals and hashCode use the same three
 * values.
 */
package app.starlist

internal class AlignElement(
    val alignment: i4.o0_2,
    val minWidth: Int,
    val minHeight: Int,
) : x3.x0_2<AlignNode>() {
    override fun g() = AlignNode().also {
        it.alignment = this@AlignElement.alignment
        it.minWidth = this@AlignElement.minWidth
        it.minHeight = this@AlignElement.minHeight
        // Every newly built node starts with both cached sizes at -1, whatever the element's
        // minimums are.
        it.cachedWidth = -1
        it.cachedHeight = -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignElement) return false
        if (alignment != other.alignment) return false
        if (minWidth != other.minWidth) return false
        if (minHeight != other.minHeight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        // Uses multiplier 31 over exactly the fields equals compares, so equal elements always
        // hash equally.
        result = 31 * result + minWidth
        result = 31 * result + minHeight
        return result
    }

    override fun h(node: AlignNode) {
        // When all three values already match, the node is left untouched: its resolved alignment
        // is kept and it is not marked for layout.
        if (node.alignment == alignment &&
            node.minWidth == minWidth &&
            node.minHeight == minHeight
        ) {
            return
        }

        node.alignment = alignment
        node.minWidth = minWidth
        node.minHeight = minHeight
        // resolvedAlignment is set only on this changed path, from the new alignment and a value
        // read from the node; g never sets it on a fresh node.
        node.resolvedAlignment = i4.e0_2.l(alignment, x3.l_2.x(node).q0)
        node.needsLayout = true
        x3.l_2.n(node)
    }
}
