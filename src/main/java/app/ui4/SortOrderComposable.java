/*
 * Composable lambdas that show a sort direction from the descending flag, with three renderings
 * chosen by variant. Variant 0 passes the flag to NotificationUiKt.showCheckmark. Variant 1 draws
 * a text label that reads reverse order when descending and forward order otherwise. Other
 * variants draw a down arrow for descending and an up arrow otherwise, tinted with a color read
 * from the composer. The three-argument constructor keeps the given variant, and its byte argument
 * only tells the two constructors apart.
 */
package app.ui4;

import com.pelbevex.R;

import app.ui3.IssueUiUtils;

public final class SortOrderComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean descending;

    // Always builds the checkmark variant; the int argument is not used.
    public SortOrderComposable(int variant, boolean descending) {
        this.variant = 0;
        this.descending = descending;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    ((Integer) p2).intValue();
                    int changed = g2.s_2.M(1);
                    NotificationUiKt.showCheckmark(this.descending, composer, changed);
                    return zb.z_2.a;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int changed = (Integer) p2;
                    // The skip rule here is the same as in the other composable lambdas: low bits
                    // equal to 2 allow skipping.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        c2.ua_2.b(oc.a_2.X(this.descending ? "倒序" : "正序"), null, 0L, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return zb.z_2.a;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // composer.consume reads a Color from the composition local c2.v1_2.a, and
                        // it is unboxed to tint the arrow.
                        IssueUiUtils.stateIconLabel(this.descending ? R.drawable.oc_arrow_down : R.drawable.oc_arrow_up,
                                e3.u_2.unbox(((androidx.compose.ui.graphics.Color) composer.consume(c2.v1_2.a))), 14, null, null, composer, 384, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return zb.z_2.a;
                }
        }
    }

    public SortOrderComposable(boolean descending, int variant, byte marker) {
        this.variant = variant;
        this.descending = descending;
    }
}
