// Stand-in for the invented name app.ui.screens.ControllerTask (kind 27): R8's class for the second coroutine that
// androidx.compose.foundation.relocation.BringIntoViewResponderNode.bringIntoView launches (BringIntoViewResponderNode
// $bringIntoView$2$2): it sends the request up the tree, handing on to the real
// androidx.compose.ui.relocation.bringIntoView(node, parentRect). Used only by the library case (variant 0) of
// app/startup/StartupCoroutine.java, which the app never runs.
package app.ui.screens

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ControllerTask(
    private val node: DelegatableNode,
    private val parentRect: Function0<Rect?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.bringIntoView(parentRect)
    }
}
