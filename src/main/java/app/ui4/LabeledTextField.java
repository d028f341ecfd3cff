/*
 * Composable lambda that redraws ProfileComposables.ToggleOption with the label, checked,
 * description, enabled, selected, weight and onToggle captured at construction. It passes
 * g2.s_2.M($$changed | 1) as the flags and $$default unchanged as the final argument, and ignores
 * the int it receives.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabeledTextField implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean checked;
    public final String description;
    public final boolean enabled;
    public final String label;
    public final boolean selected;
    public final float weight;
    public final Function0 onToggle;

    public LabeledTextField(String label, boolean checked, String description, boolean enabled, boolean selected, float weight, Function0 onToggle, int changed, int defaults) {
        this.label = label;
        this.checked = checked;
        this.description = description;
        this.enabled = enabled;
        this.selected = selected;
        this.weight = weight;
        this.onToggle = onToggle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before the call, so a stored value of 4 reaches
        // g2.s_2.M as 5. A value that already has bit 0 set is unchanged.
        int i = g2.s_2.M(this.$$changed | 1);
        ProfileComposables.ToggleOption(this.label, this.checked, this.description, this.enabled, this.selected, this.weight, this.onToggle, composer, i, this.$$default);
        return Unit.INSTANCE;
    }
}
