/*
 * Builds a scroll node on first use and afterwards pushes changed settings into the existing node,
 * with orientation fixed to Horizontal on both paths. update replaces the state only when it
 * differs, resets the interaction then, and tells node.update to invalidate caches. equals and
 * hashCode use the same three fields.
 */
package app.ui2

import hashing.HashUtils
import interaction.InteractionTracker
import node.NodeElement

internal class ScrollableElement<T>(
    val scrollState: ScrollTarget,
    val reverseScrolling: Boolean,
    val flingBehavior: InteractionTracker?
) : NodeElement<LazyColumnNode>() {

    override fun create(): LazyColumnNode {
        val orientation = ScrollAxis.Horizontal
        return LazyColumnNode(
            ScrollDefaults.defaultEffect,
            reverseScrolling,
            null,
            orientation
        ).apply {
            this.state = scrollState
            this.orientation = orientation
            this.flingBehavior = this@ScrollableElement.flingBehavior
        }
    }

    override fun update(node: LazyColumnNode) {
        val orientation = ScrollAxis.Horizontal
        node.flingBehavior = flingBehavior
        val interaction = node.flingBehavior
        var invalidateCache = false
        if (node.state != scrollState) {
            node.state = scrollState
            // The reset uses the fling behavior assigned just above, so that assignment must come
            // first.
            node.resetInteraction(interaction)
            invalidateCache = true
        }
        if (node.orientation != orientation) {
            node.orientation = orientation
            invalidateCache = true
        }
        node.update(node.flags, reverseScrolling, null, orientation, invalidateCache)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollableElement<*>) return false
        return scrollState == other.scrollState && reverseScrolling == other.reverseScrolling && flingBehavior == other.flingBehavior
    }

    override fun hashCode(): Int {
        val result = scrollState.hashCode() * 31
        val combined = HashUtils.combine((ScrollAxis.Horizontal.hashCode() + result) * 31, 28629151, reverseScrolling)
        return combined + (flingBehavior?.hashCode() ?: 0)
    }
}
