package app.ui3;

import mc.Function0;
import mc.Function1;
import mc.Function2;
import zb.Unit;

/**
 * Recomposition callback for one of two composables, chosen by constructor: kind 0 redraws
 * NavigationRow and kind 1 redraws markdownEditor.
 */
public final class ArgsComposableLambda implements Function2 {
    public final int kind;
    public final int index;
    public final String label;
    public final Object payload;
    public final String description;
    public final Object slot;
    public final Object modifier;
    public final int flags;
    public final int mask;

    public ArgsComposableLambda(int i, String str, e3.u_2 color, String str2, Integer num, Function0 function0, int i2, int i3) {
        this.kind = 0;
        this.index = i;
        this.label = str;
        this.payload = color;
        this.description = str2;
        this.slot = num;
        this.modifier = function0;
        this.flags = i2;
        this.mask = i3;
    }

    /**
     * The fields are reused with different types for this kind, so invoke casts them back to
     * match.
     */
    public ArgsComposableLambda(n4.w_2 value, Function1 function1, x2.q_2 modifier, String str, String str2, int i, int i2, int i3) {
        this.kind = 1;
        this.payload = value;
        this.slot = function1;
        this.modifier = modifier;
        this.label = str;
        this.description = str2;
        this.index = i;
        this.flags = i2;
        this.mask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                g2.i0_2 composer = (g2.i0_2) obj;
                ((Integer) obj2).getClass();
                // Setting bit 1 in flags forces the restarted call to recompose and not skip.
                IssueUiUtils.NavigationRow(this.index, this.label, (e3.u_2) this.payload, this.description, (Integer) this.slot, (Function0) this.modifier, composer, g2.s_2.M(this.flags | 1), this.mask);
                break;
            default:
                g2.i0_2 composer2 = (g2.i0_2) obj;
                ((Integer) obj2).getClass();
                MarkdownEditorKt.markdownEditor((n4.w_2) this.payload, (Function1) this.slot, (x2.q_2) this.modifier, this.label, this.description, this.index, composer2, g2.s_2.M(this.flags | 1), this.mask);
                break;
        }
        return Unit.INSTANCE;
    }
}
