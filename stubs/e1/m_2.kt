// Stand-in for R8's name e1.m_2 (id 2): AnchoredDraggableState.anchoredDrag's private inputs lambda { anchors } for
// its restartable block. A plain stand-in: it serves only library case 1 of pipeline/CommentSubmitCoroutine.kt,
// which the app never runs.
package e1

class m_2(private val state: p_2, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.anchors
}
