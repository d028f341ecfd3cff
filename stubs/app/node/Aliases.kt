// Stand-in for the invented names app.node.NodeSetter / app.node.NodeUpdate: the function types of
// androidx.compose.ui.node.ComposeUiNode's setters (Function2<ComposeUiNode, Integer, Unit>, e.g. SetCompositeKeyHash)
// and update hooks (Function1<ComposeUiNode, Unit>) that Updater.set / Updater.reconcile take. ComposeUiNode is
// @PublishedApi internal in Kotlin, so the receiver is written Any?. Also app.node.invalidateSemantics /
// invalidateMeasurement / invalidateDraw: the androidx.compose.ui.node extensions with the node given first.
package app.node

import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

typealias NodeSetter = Any?.(Int) -> Unit

typealias NodeUpdate = Any?.() -> Unit

/** invalidateSemantics() of androidx.compose.ui.node (SemanticsModifierNode), with the node given first. */
fun invalidateSemantics(node: androidx.compose.ui.node.SemanticsModifierNode) = node.invalidateSemantics()

/** invalidateMeasurement() of androidx.compose.ui.node (LayoutModifierNode), with the node given first. */
fun invalidateMeasurement(node: androidx.compose.ui.node.LayoutModifierNode) = node.invalidateMeasurement()

/** invalidateDraw() of androidx.compose.ui.node (DrawModifierNode), with the node given first. */
fun invalidateDraw(node: androidx.compose.ui.node.DrawModifierNode) = node.invalidateDraw()
