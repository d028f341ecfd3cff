/*
 * Captures one DescriptionText.headline call so the composition can repeat it with the stored
 * text, modifier, sizes, weight, line limit and background; invoke ignores its second argument.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

public final class ItemLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final long fontSize;
    public final long lineSpacing;
    /**
     * Named color, but it holds the FontWeight, which is forwarded in the weight position of
     * headline.
     */
    public final androidx.compose.ui.text.font.FontWeight color;
    public final int maxLines;
    public final long background;
    public final int changed;
    public final int defaults;

    public ItemLambda(String str, androidx.compose.ui.Modifier modifier2, long j, long j2, androidx.compose.ui.text.font.FontWeight color, int i, long j3, int i2, int i3) {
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
        Composer p = (Composer) obj;
        // Only the change mask gets bit 0 set; defaults is forwarded as stored.
        DescriptionText.headline(this.text, this.modifier, this.fontSize, this.lineSpacing, this.color, this.maxLines, this.background, p, g2.s_2.M(this.changed | 1), this.defaults);
        return zb.z_2.a;
    }
}
