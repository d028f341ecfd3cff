/*
 * A click action that moves a font size by one step: selector 0 adds 1 and any other value
 * subtracts 1. The new value goes through ac.n_2.t with 10 and 22, and the result is stored under
 * the preference key "font".
 */
package app.ui3;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableIntState;

public final class FontSizeStepper implements kotlin.jvm.functions.Function0 {
    public final MutableIntState fontSizeState;
    public final SharedPreferences preferences;
    public final int selector;

    public FontSizeStepper(MutableIntState fontSizeState, SharedPreferences preferences, int selector) {
        this.selector = selector;
        this.fontSizeState = fontSizeState;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        int n = this.selector;
        if (n != 0) {
            MutableIntState stepper = (MutableIntState) this.fontSizeState;
            stepper.setIntValue(ac.n_2.t(stepper.getIntValue() - 1, 10, 22));
            // Reads the state back after setting it, so the saved value is exactly what ac.n_2.t
            // returned; apply writes the preference to disk asynchronously.
            this.preferences.edit().putInt("font", stepper.getIntValue()).apply();
            return zb.z_2.a;
        }
        MutableIntState stepper = (MutableIntState) this.fontSizeState;
        stepper.setIntValue(ac.n_2.t(stepper.getIntValue() + 1, 10, 22));
        this.preferences.edit().putInt("font", stepper.getIntValue()).apply();
        return zb.z_2.a;
    }
}
