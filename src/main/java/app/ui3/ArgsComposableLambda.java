/*
 * Stores the arguments for one of two composable calls in a Kotlin two-argument function object,
 * so the call can run later with a Composer. The kind field is set by whichever constructor runs,
 * and invoke uses it to choose the target. Kind 0 calls IssueUiUtils.NavigationRow and kind 1
 * calls MarkdownEditorKt.MarkdownEditor.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ArgsComposableLambda implements Function2 {
    public final int kind;
    public final int index;
    public final String label;
    /**
     * payload, slot and modifier hold a different type for each kind. For kind 0 they are Color,
     * Integer and Function0. For kind 1 they are TextFieldValue, Function1 and Modifier. The casts
     * in invoke must match the constructor that filled them.
     */
    public final Object payload;
    public final String description;
    public final Object slot;
    public final Object modifier;
    public final int flags;
    public final int mask;

    public ArgsComposableLambda(int i, String str, androidx.compose.ui.graphics.Color color, String str2, Integer num, Function0 function0, int i2, int i3) {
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

    public ArgsComposableLambda(androidx.compose.ui.text.input.TextFieldValue value, Function1 function1, androidx.compose.ui.Modifier modifier, String str, String str2, int i, int i2, int i3) {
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
        // Both branches require the second argument to be a non-null Integer; getClass() throws
        // otherwise. They pass flags through g2.s_2.M with its lowest bit set, and pass mask
        // unchanged.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                IssueUiUtils.NavigationRow(this.index, this.label, (androidx.compose.ui.graphics.Color) this.payload, this.description, (Integer) this.slot, (Function0) this.modifier, composer, g2.s_2.M(this.flags | 1), this.mask);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MarkdownEditorKt.MarkdownEditor((androidx.compose.ui.text.input.TextFieldValue) this.payload, (Function1) this.slot, (androidx.compose.ui.Modifier) this.modifier, this.label, this.description, this.index, composer2, g2.s_2.M(this.flags | 1), this.mask);
                break;
        }
        return Unit.INSTANCE;
    }
}
