// Stand-in for R8's name f4.v_2: keys of androidx.compose.ui.semantics.SemanticsProperties (u = TraversalIndex),
// each handing on to the real one.
package f4;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class v_2 {
    private v_2() {}

    public static final SemanticsPropertyKey<Float> u = SemanticsProperties.INSTANCE.getTraversalIndex();

    /** SemanticsProperties.LinkTestMarker (the field after TestTag, one place on from u as u is from TraversalIndex). */
    public static final SemanticsPropertyKey<kotlin.Unit> B = SemanticsProperties.INSTANCE.getLinkTestMarker();
}
