// Stand-in for the invented name app.ui2.ScrollStep (kind 3): the inputs lambda { anchors } of an anchored drag's
// restartable block. A plain stand-in: it serves only library case 2 of app/ui/ActionCoroutine.kt, which the app
// never runs.
package app.ui2

class ScrollStep(private val position: ScrollPosition, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = position.anchors
}
