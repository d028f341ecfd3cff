// Stand-in for an invented name read from Kotlin files that import runtime.*: ComposeUiNode's node hook
// ApplyOnDeactivatedNodeAssertion (androidx.compose.ui.node), read as ComposeUiNode.ApplyOnDeviceShapeClip, handing on
// to the real one. ComposeUiNode is @PublishedApi internal, so this is internal too (as x3's h); its caller
// suppresses the visibility check itself.
package runtime

/** ComposeUiNode.ApplyOnDeactivatedNodeAssertion under the invented name ApplyOnDeviceShapeClip. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeviceShapeClip: androidx.compose.ui.node.ComposeUiNode.() -> Unit
    get() = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion

/** ComposeUiNode.ApplyOnDeactivatedNodeAssertion under its pre-release name ApplyOnDeferredRecomposition. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeferredRecomposition: androidx.compose.ui.node.ComposeUiNode.() -> Unit
    get() = androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion
