// Stand-in for the invented name pipeline.PipelineSize: the Dp amounts (horizontal, vertical) by which a library
// layout lambda (ComposeLambdaFactory bodies 2 and 3) lets its child overhang each side. The library keeps them
// private; plain stand-in values (0): it serves only those library cases, which the app never runs.
package pipeline

object PipelineSize {
    @JvmField val horizontal: Float = 0f

    @JvmField val vertical: Float = 0f
}
