// Stand-in for R8's name x3.l_2: node helper statics of androidx.compose.ui.node that R8 merged into one class
// (CompositionLocalConsumerModifierNodeKt: h = currentValueOf, LayoutModifierNodeKt: n = invalidateMeasurement,
// SemanticsModifierNodeKt: o = invalidateSemantics, DelegatableNodeKt: w = requireLayoutCoordinates), each
// handing on to the real one. (x = requireLayoutNode is internal to the library and has no stand-in.)
package x3;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.node.SemanticsModifierNodeKt;

public final class l_2 {
    private l_2() {}

    /** currentValueOf(node, local) */
    public static <T> T h(Object node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf((CompositionLocalConsumerModifierNode) node, local);
    }

    /** invalidateMeasurement(node) */
    public static void n(Object node) { LayoutModifierNodeKt.invalidateMeasurement((LayoutModifierNode) node); }

    /** invalidateSemantics(node) */
    public static void o(Object node) { SemanticsModifierNodeKt.invalidateSemantics((SemanticsModifierNode) node); }

    /** requireLayoutCoordinates(node) */
    public static LayoutCoordinates w(Object node) { return DelegatableNodeKt.requireLayoutCoordinates((DelegatableNode) node); }
}
