/*
 * Captures every argument of one FormControls.showTextField call so the composition can repeat it.
 * invoke takes the Composer from its first argument, ignores the second, and passes all stored
 * values back in the same order.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

public final class FormLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String value;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int maxLines;
    public final boolean readOnly;
    public final String placeholder;
    /**
     * Despite its name, this field holds the KeyboardOptions; sort holds the KeyboardActions and
     * colors holds the VisualTransformation, in the positions where the constructor receives them.
     */
    public final androidx.compose.foundation.text.KeyboardOptions filter;
    public final androidx.compose.foundation.text.KeyboardActions sort;
    public final androidx.compose.ui.text.input.VisualTransformation colors;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final boolean isError;
    public final int changed;
    public final int changedDefault;
    public final int flags;

    /**
     * Argument order matches field order, so a new parameter must be added here, in the fields and
     * in the replay call together.
     */
    public FormLambda(String str, kotlin.jvm.functions.Function1 function1, String str2, androidx.compose.ui.Modifier modifier2, boolean z, int i, boolean z2, String str3, androidx.compose.foundation.text.KeyboardOptions starListFilter, androidx.compose.foundation.text.KeyboardActions starListSort, androidx.compose.ui.text.input.VisualTransformation textFieldColors, kotlin.jvm.functions.Function2 function2, boolean z3, int i2, int i3, int i4) {
        this.label = str;
        this.onValueChange = function1;
        this.value = str2;
        this.modifier = modifier2;
        this.enabled = z;
        this.maxLines = i;
        this.readOnly = z2;
        this.placeholder = str3;
        this.filter = starListFilter;
        this.sort = starListSort;
        this.colors = textFieldColors;
        this.trailingContent = function2;
        this.isError = z3;
        this.changed = i2;
        this.changedDefault = i3;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p = (Composer) obj;
        // Three masks are kept: changed gets bit 0 set before replay, changedDefault goes through
        // g2.s_2.M without that bit, and flags is passed as stored.
        FormControls.showTextField(this.label, this.onValueChange, this.value, this.modifier, this.enabled, this.maxLines, this.readOnly, this.placeholder, this.filter, this.sort, this.colors, this.trailingContent, this.isError, p, g2.s_2.M(this.changed | 1), g2.s_2.M(this.changedDefault), this.flags);
        return zb.z_2.a;
    }
}
