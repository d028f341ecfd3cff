package app.ui4;

/**
 * Captured call to ShowIconTextRow, replayed when the row has to recompose on its own.
 */
public final class PanelContent implements mc.e_2 {
    public final int maxLines;
    public final int flags;
    public final String label;
    public final int iconRes;
    public final int resId;
    public final x2.q_2 modifier;
    public final mc.a_2 onClick;

    public PanelContent(int i, String str2, x2.q_2 modifier2, int i2, mc.a_2 function0, int i3, int i4) {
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
        // Forces the lowest bit into the stored changed flags, so the replayed call is treated as
        // changed and does not skip.
        int M = g2.s_2.M(this.maxLines | 1);
        ProfileComposables.ShowIconTextRow(this.resId, this.label, this.modifier, this.flags, this.onClick, (g2.i0_2) obj, M, this.iconRes);
        return zb.z_2.a;
    }
}
