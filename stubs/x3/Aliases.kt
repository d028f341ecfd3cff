// Stand-in for R8's package x3 (androidx.compose.ui.node) in Kotlin: its minified types as typealiases of the real
// ones. (x3.g_2 and x3.h_2 are classes of statics, in Java.)
package x3

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TraversableNode

typealias x0_2<N> = ModifierNodeElement<N>
typealias v_2 = LayoutAwareModifierNode
typealias a2_2 = TraversableNode

/** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (R8: h; what x3.g_2.h hands on to for Java). ComposeUiNode is
 *  @PublishedApi internal, so this is internal too; its caller suppresses the visibility check itself. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal val androidx.compose.ui.node.ComposeUiNode.Companion.h: androidx.compose.ui.node.ComposeUiNode.() -> Unit
    get() = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion

/** ContentDrawScope (the receiver of drawWithContent), under the invented name ContentDrawer. */
typealias ContentDrawer = androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** LayoutNodeDrawScope.canvasDrawScope: the CanvasDrawScope behind the ContentDrawScope that a drawWithContent block
 *  receives (library case 2 of com/pelbevex/ui/ContentBuilder.kt, the text field cursor, draws through it). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
val androidx.compose.ui.graphics.drawscope.ContentDrawScope.canvasScope: androidx.compose.ui.graphics.drawscope.CanvasDrawScope
    get() = (this as androidx.compose.ui.node.LayoutNodeDrawScope).canvasDrawScope

/** Density's Dp.toPx(), with the Dp as argument. */
fun androidx.compose.ui.unit.Density.toPx(dp: androidx.compose.ui.unit.Dp): Float = dp.toPx()
