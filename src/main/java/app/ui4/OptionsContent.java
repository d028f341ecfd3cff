/*
 * Adapts LoginFlowKt.loginScreen to a two-argument composable lambda taking a Composer and an Int,
 * passing along the flags and resource values captured at construction.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;

public final class OptionsContent implements Function2 {
    public final int kind;
    public final boolean $enabled;
    public final boolean $visible;
    public final int $labelRes;
    public final int $textRes;

    public OptionsContent(boolean enabled, boolean visible, int labelRes, int textRes, int kind) {
        this.kind = kind;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$labelRes = labelRes;
        this.$textRes = textRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every kind makes the same call with the same arguments, so kind does not change what is
        // drawn.
        switch (kind) {
            case 0:
                LoginFlowKt.loginScreen(this.$enabled, this.$visible, composer, ComposeSlots.M(this.$labelRes | 1), this.$textRes);
                return Unit.INSTANCE;
            case 1:
                LoginFlowKt.loginScreen(this.$enabled, this.$visible, composer, ComposeSlots.M(this.$labelRes | 1), this.$textRes);
                return Unit.INSTANCE;
            case 2:
                LoginFlowKt.loginScreen(this.$enabled, this.$visible, composer, ComposeSlots.M(this.$labelRes | 1), this.$textRes);
                return Unit.INSTANCE;
            default:
                LoginFlowKt.loginScreen(this.$enabled, this.$visible, composer, ComposeSlots.M(this.$labelRes | 1), this.$textRes);
                return Unit.INSTANCE;
        }
    }
}
