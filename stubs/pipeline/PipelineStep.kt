// Stand-in for the invented name pipeline.PipelineStep (kind 4): AnchoredDraggableState.anchoredDrag's private
// inputs lambda { anchors to targetValue } for its restartable block. A plain stand-in: it serves only library case 1
// of app/ui/ActionCoroutine.kt, which the app never runs.
package pipeline

class PipelineStep(private val state: Pipeline, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.anchors to state.targetValue
}
