package pipeline

import actions.StateBlock

// Hands the holder's current target to the block, ignoring the scope and anchors it is called with.
class StateTransformCoroutine(
    val holder: a0.g_2,
    val block: StateBlock,
) : suspend (s_2, MapDraggableAnchors<*>) -> Unit {
    override suspend fun invoke(scope: s_2, anchors: MapDraggableAnchors<*>) {
        // Throws ClassCastException if holder.S is not a u_2.
        val u = holder.S as u_2
        block.invoke(u)
    }
}
