/*
 * Stores the data for one ActivityUtils.Chart call and replays that call when invoked with a
 * Composer. The data are a label list, two value lists, two colors with their labels, and a
 * modifier.
 */
package vb;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;

public final class ChartContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final ArrayList labels;
    public final ArrayList primaryValues;
    public final ArrayList secondaryValues;

    public ChartContent(ArrayList labels, ArrayList primaryValues, ArrayList secondaryValues, long primaryColor, long secondaryColor, androidx.compose.ui.Modifier modifier, String primaryLabel, String secondaryLabel, int changed) {
        this.labels = labels;
        this.primaryValues = primaryValues;
        this.secondaryValues = secondaryValues;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags are always g2.s_2.M(1), not a stored mask, so every replay passes the same
        // value whatever Integer it receives.
        int changedFlags = g2.s_2.M(1);
        ActivityUtils.Chart(this.labels, this.primaryValues, this.secondaryValues, this.primaryColor, this.secondaryColor, this.modifier, this.primaryLabel, this.secondaryLabel, (Composer) obj, changedFlags);
        return zb.z_2.a;
    }
}
