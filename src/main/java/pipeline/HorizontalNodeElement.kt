/*
 * Creates and updates j0_2 nodes that carry key, block and the Horizontal constant. g builds a new
 * node and h rewrites the same three fields on an existing one. equals and hashCode use key by
 * equality and block by identity.
 */
package pipeline

import app.ui2.k2_2

internal class HorizontalNodeElement<T>(@JvmField val key: e1.p_2, @JvmField val block: mc.e_2) : x3.x0_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalNodeElement<*>) return false
        // block is compared by reference, so two separate but equal lambdas make the elements
        // unequal.
        return key == other.key && block === other.block
    }

    override fun hashCode(): Int {
        val i = key.hashCode() * 31
        val i1 = (block.hashCode() + i) * 31
        // For example, with a key hash of 1 and a block hash of 2, the result is Horizontal's hash
        // plus (2 + 31) * 31.
        return k2_2.Horizontal.hashCode() + i1
    }

    override fun h(node: x2.p_2) {
        node as j0_2
        node.f0 = this.key
        node.g0 = block
        node.h0 = k2_2.Horizontal
    }

    override fun g(): x2.p_2 = j0_2().apply {
        f0 = this@HorizontalNodeElement.key
        g0 = this@HorizontalNodeElement.block
        h0 = k2_2.Horizontal
    }
}
