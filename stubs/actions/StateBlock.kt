// Stand-in for the invented name actions.StateBlock: the private block lambda { latestAnchors ->
// anchoredDragScope.block(latestAnchors) } that AnchoredDraggableState.anchoredDrag hands to restartable, for
// foundation's state (pipeline/CommentSubmitCoroutine.kt case 1) and material3's internal one (case 0, kind 5). The
// drag scope is private in the library and read through reflection. A plain stand-in: it serves only those library
// cases, which the app never runs.
package actions

class StateBlock private constructor(private val block: Function3<*, *, *, *>, private val state: Any) : suspend (Any?) -> Unit {

    /** Case 0 (material3.internal.AnchoredDraggableState); the third argument is always null. */
    constructor(block: Function3<*, *, *, *>, state: Any, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(block, state)

    /** Case 1 (foundation's AnchoredDraggableState); the first argument is always null. */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Any?, state: Any, block: Function3<*, *, *, *>) : this(block, state)

    override suspend fun invoke(anchors: Any?) {
        val scope = state.javaClass.getDeclaredField("anchoredDragScope").also { it.isAccessible = true }.get(state)
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?, Any?) -> Any?)(scope, anchors)
    }
}
