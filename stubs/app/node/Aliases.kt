// Stand-in for the invented names app.node.NodeSetter / app.node.NodeUpdate: the function types of
// androidx.compose.ui.node.ComposeUiNode's setters (Function2<ComposeUiNode, Integer, Unit>, e.g. SetCompositeKeyHash)
// and update hooks (Function1<ComposeUiNode, Unit>) that Updater.set / Updater.reconcile take. ComposeUiNode is
// @PublishedApi internal in Kotlin, so the receiver is written Any?.
package app.node

typealias NodeSetter = Any?.(Int) -> Unit

typealias NodeUpdate = Any?.() -> Unit
