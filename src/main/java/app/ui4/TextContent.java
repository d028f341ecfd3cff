/*
 * Composable lambda taking a Composer and an Int that shows one string in a style chosen by kind.
 * Kinds 0 and 1 draw it with ContentCard.b defaults. Kind 2 draws it through TextComposable.e in
 * the widget's muted colour at size 13. Any other kind hands it to WidgetUiKt.MessageWidget.
 */
package app.ui4;

import app.ui.ContentCard;
import app.widget.WidgetUiKt;
import kotlin.Unit;
import androidx.glance.unit.ColorProvider;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import style.TextStyleConfig;
import textui.TextComposable;
import unit.Dimens;
import androidx.compose.ui.unit.TextUnit;

public final class TextContent implements Function2 {
    public final int kind;
    public final String $text;

    /**
     * Selects kind 3, which falls to the default branch and shows MessageWidget.
     */
    public TextContent(String str, int i) {
        this.kind = 3;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Kinds 0 to 2 skip their body when the changed flags report no change and the
                // composer permits it. The default branch has no such check.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ContentCard.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ContentCard.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    ColorProvider color = WidgetUiKt.rememberThemeColor(com.pelbevex.R.color.widget_fg_muted, composer3);
                    long size = Dimens.e(13);
                    TextComposable.e(this.$text, null, new TextStyleConfig(color, size, null, 124), 2, composer3, 3072, 2);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                WidgetUiKt.MessageWidget(this.$text, composer4, ComposeSlots.M(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The byte parameter only separates this signature from the two-argument one. Here kind is
     * taken from i.
     */
    public TextContent(String str, int i, byte b) {
        this.kind = i;
        this.$text = str;
    }
}
