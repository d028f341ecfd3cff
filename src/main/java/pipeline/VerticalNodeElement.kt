/*
 * Creates and updates i0_2 nodes carrying key, block and the Vertical constant. g builds a new
 * node and h rewrites the same three fields on an existing one. equals checks key by equality and
 * block by reference.
 */
package pipeline

import app.ui2.k2_2
import g2.*

internal class VerticalNodeElement<T>(@JvmField val key: v_2, @JvmField val block: mc.e_2) : x3.x0_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalNodeElement<*>) return false
        // block is compared by identity, so equal but separate lambdas make the elements unequal.
        return key == other.key && block === other.block
    }

    override fun hashCode(): Int {
        val i = key.hashCode() * 31
        val i1 = (block.hashCode() + i) * 31
        return k2_2.Vertical.hashCode() + i1
    }

    override fun h(node: x2.p_2) {
        node as i0_2
        node.f0 = this.key
        node.g0 = block
        node.h0 = k2_2.Vertical
    }

    override fun g(): x2.p_2 = i0_2().apply {
        f0 = this@VerticalNodeElement.key
        g0 = this@VerticalNodeElement.block
        h0 = k2_2.Vertical
    }
}
