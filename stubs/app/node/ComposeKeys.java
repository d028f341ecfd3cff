// Stand-in for the invented name app.node.ComposeKeys: fields of androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the node setters) under the callers' spellings, each handing on to the real one.
// Used by app/ui3/EditorDialogLambda.java, app/ui4/LoginFlowKt.java.
package app.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeKeys {
    private ComposeKeys() {}

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion: the hook reconciled after the key hash (ComposeSlots.initRef, KeyHashes.setKeyHash); callers hold it as a Function2. */
    public static final Hook NodeRef = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> SetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetModifier */
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (callers hold it as a Function1 or a Function2) */
    public static final Hook initBlock = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetModifier */
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /** The real Function1 hook, also typed as the Function2 some callers declare it as; both hand on to it. */
    public static final class Hook implements Function1<ComposeUiNode, Unit>, Function2<Object, Object, Unit> {
        private final Function1<ComposeUiNode, Unit> real;

        Hook(Function1<ComposeUiNode, Unit> real) { this.real = real; }

        @Override public Unit invoke(ComposeUiNode node) { return real.invoke(node); }

        @Override public Unit invoke(Object node, Object unused) { return real.invoke((ComposeUiNode) node); }
    }
}
