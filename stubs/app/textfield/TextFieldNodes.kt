// Plain stand-ins for the invented names app.textfield.TextFieldNode and app.textfield.TextFieldCoreNode: foundation's
// text modifier nodes (TextAnnotatedStringNode / TextStringSimpleNode) whose clear-text-substitution semantics action
// the first commit copies (app/screen/TaskRunner kind 20 and its last case): a modifier node that is a semantics,
// layout and draw node, with the cached value the action drops. They serve only those library cases, which nothing of
// the app builds.
package app.textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

abstract class TextFieldNode : Modifier.Node(), SemanticsModifierNode, LayoutModifierNode, DrawModifierNode {
    /** The cached measurement (the text substitution's layout) the action drops. */
    var measureCache: Any? = null
}

abstract class TextFieldCoreNode : Modifier.Node(), SemanticsModifierNode, LayoutModifierNode, DrawModifierNode {
    /** The cached layout (the text substitution's layout) the action drops. */
    var layoutCache: Any? = null
}
