// Stand-in for the invented name node.ComposeDefaults: fields of androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the node setters) under the callers' spellings, each handing on to the real one.
// Used by app/background/VerificationContentLambda.java, app/ui/StarListLambda.java, app/ui3/LongLineListItem.java, app/ui4/ForkRepoScreen.java, app/ui4/RepoListContent.java.
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDefaults {
    private ComposeDefaults() {}

    /** ComposeUiNode.Companion */
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;

    /** ComposeUiNode.Companion */
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    /** ComposeUiNode.Companion */
    public static final ComposeUiNode.Companion N = ComposeUiNode.Companion;
}
