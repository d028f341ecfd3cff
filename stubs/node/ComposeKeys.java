// Stand-in for the invented name node.ComposeKeys: fields of androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the node setters) under the callers' spellings, each handing on to the real one.
// Used by app/background/VerificationContentLambda.java, app/ui/DiscussionEditorContent.kt, app/ui/StarListLambda.java, app/ui3/LongLineListItem.java, app/ui4/DiscussionContent2.java, app/ui4/ForkRepoScreen.java, app/ui4/RepoListContent.java, app/ui4/SettingsSections.java.
package node;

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

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (callers hold it as a Function1 or a Function2) */
    public static final Hook ApplyNodeUpdates = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (callers hold it as a Function1 or a Function2) */
    public static final Hook KEY_HASH_UPDATE = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> NODE_FACTORY = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetModifier */
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion: the one-time node init between the key hash and the modifier (DiscussionContent2) */
    public static final Hook SetCompositionLocalMap = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetModifier */
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetModifier */
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (callers hold it as a Function1 or a Function2) */
    public static final Hook h = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (callers hold it as a Function1 or a Function2) */
    public static final Hook keyHashCheck = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion (callers hold it as a Function1 or a Function2) */
    public static final Hook keyHashUpdate = new Hook(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> setHashIfChanged = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetModifier */
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** The real Function1 hook, also typed as the Function2 some callers declare it as; both hand on to it. */
    public static final class Hook implements Function1<ComposeUiNode, Unit>, Function2<Object, Object, Unit> {
        private final Function1<ComposeUiNode, Unit> real;

        Hook(Function1<ComposeUiNode, Unit> real) { this.real = real; }

        @Override public Unit invoke(ComposeUiNode node) { return real.invoke(node); }

        @Override public Unit invoke(Object node, Object unused) { return real.invoke((ComposeUiNode) node); }
    }
}
