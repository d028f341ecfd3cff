// Stand-in for the invented name node.ComposeUiNode: fields of androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the node setters) under the callers' spellings, each handing on to the real one.
// Used by app/ui4/StarListScreen.kt.
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode {
    private ComposeUiNode() {}

    /** androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion (callers hold it as a Function1 or a Function2) */
    public static final Hook ApplyOnDeactivatedNodeAssertion = new Hook(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** androidx.compose.ui.node.ComposeUiNode.Constructor */
    public static final Function0<androidx.compose.ui.node.ComposeUiNode> Constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

    /** androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, Integer, Unit> SetCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy */
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();

    /** androidx.compose.ui.node.ComposeUiNode.SetModifier */
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, Modifier, Unit> SetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();

    /** androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<androidx.compose.ui.node.ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** The real Function1 hook, also typed as the Function2 some callers declare it as; both hand on to it. */
    public static final class Hook implements Function1<androidx.compose.ui.node.ComposeUiNode, Unit>, Function2<Object, Object, Unit> {
        private final Function1<androidx.compose.ui.node.ComposeUiNode, Unit> real;

        Hook(Function1<androidx.compose.ui.node.ComposeUiNode, Unit> real) { this.real = real; }

        @Override public Unit invoke(androidx.compose.ui.node.ComposeUiNode node) { return real.invoke(node); }

        @Override public Unit invoke(Object node, Object unused) { return real.invoke((androidx.compose.ui.node.ComposeUiNode) node); }
    }
}
