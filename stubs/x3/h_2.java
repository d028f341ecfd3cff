// Stand-in for R8's name x3.h_2: androidx.compose.ui.node.ComposeUiNode, whose only member called is the static
// Companion (N), handing on to the real one.
package x3;

import androidx.compose.ui.node.ComposeUiNode;

public final class h_2 {
    private h_2() {}

    /** ComposeUiNode.Companion */
    public static final ComposeUiNode.Companion N = ComposeUiNode.Companion;
}
