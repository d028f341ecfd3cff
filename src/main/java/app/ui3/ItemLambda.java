package app.ui3;

/**
 * Re-invokes DescriptionText.show with every captured styling argument.
 */
public final class ItemLambda implements mc.e_2 {
    public final String text;
    public final x2.q_2 modifier;
    public final long fontSize;
    public final long lineSpacing;
    public final m4.k_2 color;
    public final int maxLines;
    public final long background;
    public final int changed;
    public final int defaults;

    public ItemLambda(String str, x2.q_2 modifier2, long j, long j2, m4.k_2 color, int i, long j3, int i2, int i3) {
        this.text = str;
        this.modifier = modifier2;
        this.fontSize = j;
        this.lineSpacing = j2;
        this.color = color;
        this.maxLines = i;
        this.background = j3;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g2.i0_2 p = (g2.i0_2) obj;
        // Only the changed mask has bit 1 forced on; defaults passes through as given so omitted
        // arguments keep their defaults.
        DescriptionText.show(this.text, this.modifier, this.fontSize, this.lineSpacing, this.color, this.maxLines, this.background, p, g2.s_2.M(this.changed | 1), this.defaults);
        return zb.z_2.a;
    }
}
