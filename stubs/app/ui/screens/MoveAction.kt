// Stand-in for the invented name app.ui.screens.MoveAction (kind 24): R8's class for the first coroutine that
// androidx.compose.foundation.relocation.BringIntoViewResponderNode.bringIntoView launches (BringIntoViewResponderNode
// $bringIntoView$2$1): the node's responder brings the child's rectangle, in the node's coordinates, into view. The
// node keeps that rectangle's helper private, so this is a plain stand-in through the public members; it serves only
// the library case (variant 0) of app/startup/StartupCoroutine.java, which the app never runs. The node class is
// internal to the library, so its responder is read with the visibility check suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class MoveAction(
    private val node: DelegatableNode,
    private val child: LayoutCoordinates,
    private val bounds: Function0<Rect?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (node as BringIntoViewResponderNode).responder.bringChildIntoView { localRect() }
    }

    /** The child's bounds in the node's coordinates; null until both are attached and the bounds are known. */
    private fun localRect(): Rect? {
        if (!node.node.isAttached || !child.isAttached) return null
        val rect = bounds() ?: return null
        return rect.translate(node.requireLayoutCoordinates().localBoundingBoxOf(child, false).topLeft)
    }
}
