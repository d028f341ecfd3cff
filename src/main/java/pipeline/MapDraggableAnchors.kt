package pipeline

import kotlin.math.abs

/**
 * Keys mapped to their anchor positions.
 */
class MapDraggableAnchors<T>(val a: Map<T, Float>) {

    /** Smallest anchor position, or NaN when there are no anchors. */
    fun c() = a.values.minOrNull() ?: Float.NaN

    /** Position of [anchor], or NaN when it is not an anchor. */
    fun d(anchor: T) = a[anchor] ?: Float.NaN

    /** Key whose position is nearest to [position]. */
    fun a(position: Float): T? =
        a.minByOrNull { (_, anchorPosition) -> abs(position - anchorPosition) }?.key

    /** Key nearest to [position] in one direction only; anchors on the other side never win. */
    fun b(position: Float, searchUpwards: Boolean): T? {
        // An empty map gives null. If every anchor lies on the other side, all score infinity and
        // the first entry in map order is returned.
        return a.minByOrNull { (_, anchor) ->
            val delta = if (searchUpwards) anchor - position else position - anchor
            // An anchor exactly at position scores zero and is chosen.
            if (delta < 0) Float.POSITIVE_INFINITY else delta
        }?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return a == other.a
    }

    override fun hashCode() = 31 * a.hashCode()

    override fun toString() = "MapDraggableAnchors($a)"
}
