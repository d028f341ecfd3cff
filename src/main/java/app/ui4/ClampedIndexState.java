/*
 * Builds the Compose integer state for an index, clamped between 0 and the value a.a_2.C returns
 * for SearchType's labels. For example, -3 becomes 0, and coerceIn throws if that upper bound is
 * below 0.
 */
package app.ui4;

import app.dispatch.ApiUtilsKt;
import com.pelbevex.data.SearchType;
import kotlin.jvm.functions.Function0;

public final class ClampedIndexState implements Function0 {
    public final int index;

    public ClampedIndexState(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(kotlin.ranges.RangesKt.coerceIn(this.index, 0, a.a_2.C(SearchType.INSTANCE.getLabels())));
    }
}
