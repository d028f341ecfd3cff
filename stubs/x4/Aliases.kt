// Stand-in for R8's package x4 (androidx.compose.ui.viewinterop) in Kotlin: p_2 is the modifier node of
// AndroidViewHolder (internal to compose-ui), declared as the public DelegatableNode it is.
package x4

typealias p_2 = androidx.compose.ui.node.DelegatableNode
