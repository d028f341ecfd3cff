/*
 * Replays ProfileComposables.OptionRow with the arguments captured at construction, shaped as a
 * two-argument composable lambda taking a Composer and an Int.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class PassThroughContent implements Function2 {
    /**
     * $$changed and $$default are the flag values supplied to the constructor. They are forwarded,
     * not recomputed from the current composition.
     */
    public final int $$changed;
    public final int $$default;
    public final boolean $checked;
    public final boolean $enabled;
    public final String $hint;
    public final int $iconRes;
    public final Function0<Unit> $onClick;
    public final String $subtitle;
    public final String $title;

    public PassThroughContent(String title, String subtitle, int iconRes, boolean enabled, String hint, boolean checked, Function0<Unit> onClick, int changed, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$iconRes = iconRes;
        this.$enabled = enabled;
        this.$hint = hint;
        this.$checked = checked;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming changed value is ignored. $$changed with bit 0 set is passed through
        // ComposeSlots.M, and $$default is forwarded unchanged.
        ProfileComposables.OptionRow(this.$title, this.$subtitle, this.$iconRes, this.$enabled, this.$hint, this.$checked, this.$onClick, composer, ComposeSlots.M(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
