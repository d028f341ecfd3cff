// Stand-in for the invented name effects.SuspendBlock: foundation's private effect lambda of the text field cursor
// modifier (CursorAnimationState.snapToVisibleAndAnimate). A plain stand-in: it serves only library case 1 of
// app/ui/screens2/ScreenSections.kt, a library case the app never runs.
package effects

class SuspendBlock(private val state: Any?, private val continuation: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
