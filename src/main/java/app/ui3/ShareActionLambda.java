/*
 * Replays a MarkdownPreview call as a composable lambda, using a stored markdown text, base URL
 * and modifier. Both kinds make the same call, so kind does not change the output. Incoming flags
 * are ignored and replaced by a mask built from bits with the low bit set, and the trailing
 * argument is always 0.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class ShareActionLambda implements Function2 {
    public final int kind;
    public final String markdown;
    public final String baseUrl;
    public final Modifier modifier;
    public final int bits;

    /**
     * kind comes last and only chooses between two identical branches.
     */
    public ShareActionLambda(String markdown, String baseUrl, Modifier modifier, int bits, int kind) {
        this.kind = kind;
        this.markdown = markdown;
        this.baseUrl = baseUrl;
        this.modifier = modifier;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) flags).intValue();
                // Example: bits 6 becomes 7 here.
                int i = ComposeSlots.changedMask(bits | 1);
                MarkdownEditorKt.MarkdownPreview(markdown, baseUrl, modifier, composer2, i, 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Number) flags).intValue();
                int i2 = ComposeSlots.changedMask(bits | 1);
                MarkdownEditorKt.MarkdownPreview(markdown, baseUrl, modifier, composer3, i2, 0);
                return Unit.INSTANCE;
        }
    }
}
