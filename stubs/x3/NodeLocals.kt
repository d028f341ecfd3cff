// Stand-in for the invented name x3.NodeLocals: androidx.compose.ui.node's CompositionLocalConsumerModifierNode
// currentValueOf, handing on to the real one.
package x3

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object NodeLocals {
    /** node.currentValueOf(local) */
    @JvmStatic
    fun <T> currentValue(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
