/*
 * Stores the arguments for one of three composable calls in a two-argument function that is later
 * invoked with a Composer and a boxed integer. kind picks the call: 0 gives a text button, 1 a
 * menu item, and any other value body text. content is typed Object because it holds a click
 * lambda for the first two kinds and a Modifier for the last.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class LineStyleContent implements Function2 {
    public final int kind;
    public final int changed;
    public final String text;
    public final long textColor;
    public final Object content;
    public final int extraFlags;

    /**
     * Always builds kind 1, so invoke takes the MenuItem path. The fifth argument is not stored
     * anywhere.
     */
    public LineStyleContent(int changed, String text, long textColor, Function0 content, int unused, int extraFlags) {
        this.kind = 1;
        this.changed = changed;
        this.text = text;
        this.textColor = textColor;
        this.content = content;
        this.extraFlags = extraFlags;
    }

    /**
     * The caller must match content to kind: a Function0 for 0 or 1 and a Modifier otherwise, or
     * the cast in invoke fails.
     */
    public LineStyleContent(String text, long textColor, Object content, int changed, int extraFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.textColor = textColor;
        this.content = content;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The integer second argument is only unboxed, which throws if it is null; its value is
        // not otherwise used.
        switch (this.kind) {
            case 0: {
                Function0 title = (Function0) this.content;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Sets the low bit of the stored mask before it is converted, then passes it on
                // together with extraFlags.
                int j = ComposeSlots.updateChangedFlags(this.changed | 1);
                IssueUiUtils.TextButton(this.text, this.textColor, title, composer, j, this.extraFlags);
                break;
            }
            case 1: {
                Function0 title = (Function0) this.content;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // In this kind the stored changed value is MenuItem's first argument rather than a
                // mask, so the mask passed on is built from 1 alone.
                int j = ComposeSlots.updateChangedFlags(1);
                AvatarImage.MenuItem(this.changed, this.text, this.textColor, title, composer, j, this.extraFlags);
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int j = ComposeSlots.updateChangedFlags(this.changed | 1);
                IssueUiUtils.BodyText(this.text, this.textColor, modifier, composer, j, this.extraFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
