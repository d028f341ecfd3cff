// Stand-in for the invented names layout.OffsetNode, OffsetLambdaNode, AbsoluteOffsetNode and ViewAttachment: the
// foundation-layout offset modifier nodes and the AndroidView holder, which the library keeps private. Plain
// stand-ins with only the members read by app/ui2/ActionLambda.kt cases 6-9, library cases the app never runs.
package layout

import android.view.View

interface OffsetNode {
    val x: Float
    val y: Float
    val rtlAware: Boolean
}

interface AbsoluteOffsetNode {
    val x: Float
    val y: Float
    val rtlAware: Boolean
}

interface OffsetLambdaNode {
    val offset: Function1<Any?, Any?>
    val rtlAware: Boolean
}

interface ViewAttachment {
    fun attach(view: View)
}
