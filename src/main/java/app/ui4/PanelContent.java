/*
 * Composable wrapper that calls ProfileComposables.ShowIconTextRow again with the arguments it
 * captured, in the form of a Compose restart lambda.
 */
package app.ui4;

public final class PanelContent implements kotlin.jvm.functions.Function2 {
    public final int maxLines;
    public final int flags;
    public final String label;
    public final int iconRes;
    public final int resId;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * Argument order differs from field order: i is resId, i2 is flags, i3 is maxLines and i4 is
     * iconRes, which is passed last to the row.
     */
    public PanelContent(int i, String str2, androidx.compose.ui.Modifier modifier2, int i2, kotlin.jvm.functions.Function0 function0, int i3, int i4) {
        this.resId = i;
        this.modifier = modifier2;
        this.onClick = function0;
        this.iconRes = i4;
        this.label = str2;
        this.flags = i2;
        this.maxLines = i3;
    }

    // Re-invokes the row with the captured arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // maxLines is ORed with 1, passed through g2.s_2.M, and handed to ShowIconTextRow right
        // after the composer. The incoming obj2 flags are read but not used.
        int M = g2.s_2.M(this.maxLines | 1);
        ProfileComposables.ShowIconTextRow(this.resId, this.label, this.modifier, this.flags, this.onClick, (androidx.compose.runtime.Composer) obj, M, this.iconRes);
        return zb.z_2.a;
    }
}
