// Stand-in for the invented names app.nodes.NodeHandle and app.nodes.NodeHandleImpl: a library interface and its
// one implementation (R8 reads the value through the implementation's getter) that no served library class could be
// matched to (androidx.compose.ui.focus.FocusState / its internal FocusStateImpl.isFocused fits the shape, unconfirmed).
// They serve only kind 9 of the mixed file app/ui/screens/StateSetterAction.kt, a library case the app never runs
// (the app constructs only kind 20).
package app.nodes

interface NodeHandle

class NodeHandleImpl(private val value: Any?) : NodeHandle {
    fun resolve(): Any? = value
}
