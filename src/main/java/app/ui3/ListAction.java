/*
 * Renders one of two form controls from the same captured list, selected index, modifier, enabled
 * flag and click handler. Variant 0 calls FormControls.showOptionList, and any other variant calls
 * FormControls.showRadioGroup. Both calls receive changed with bit 0 set, passed through s_2.M,
 * plus extraFlags unchanged.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import g2.s_2;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import zb.z_2;

public final class ListAction implements Function2 {
    /**
     * 0 selects the option list; every other value, including negatives, selects the radio group.
     */
    public final int variant;
    public final List items;
    public final int index;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changed;
    public final int extraFlags;

    public ListAction(List items, int index, Modifier modifier, boolean enabled, Function1 onClick, int changed, int extraFlags, int variant) {
        this.variant = variant;
        this.items = items;
        this.index = index;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 forces the lowest bit on before s_2.M: changed 6 becomes 7, and changed
                // 7 stays 7.
                int flags = s_2.M(this.changed | 1);
                FormControls.showRadioGroup(this.items, this.index, this.modifier, this.enabled, this.onClick, composer, flags, this.extraFlags);
                return z_2.a;
            }
            // Case 0 has no statements, so control leaves the switch and reaches the option-list
            // call below.
            case 0: 
        }
        // changedArg must be an Integer or the cast throws, though its value plays no part in the
        // flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = s_2.M(this.changed | 1);
        FormControls.showOptionList(this.items, this.index, this.modifier, this.enabled, this.onClick, composer, flags, this.extraFlags);
        return z_2.a;
    }
}
