package app.ui3;

import android.content.SharedPreferences;

/**
 * Selector 0 raises the font size and any other value lowers it. The result is clamped to the
 * range 10 to 22 and saved.
 */
public final class FontSizeStepper implements mc.a_2 {
    public final g2.c1_2 fontSizeState;
    public final SharedPreferences preferences;
    public final int selector;

    public FontSizeStepper(g2.c1_2 fontSizeState, SharedPreferences preferences, int selector) {
        this.selector = selector;
        this.fontSizeState = fontSizeState;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        int n = this.selector;
        if (n != 0) {
            g2.k1_2 stepper = (g2.k1_2) this.fontSizeState;
            // For example, a size of 10 becomes 9 and is clamped back to 10, so repeated
            // decrements stop at the minimum.
            stepper.i(ac.n_2.t(stepper.g() - 1, 10, 22));
            // The clamped value is read back from state and saved under the key "font" with apply,
            // which writes asynchronously.
            this.preferences.edit().putInt("font", stepper.g()).apply();
            return zb.z_2.a;
        }
        g2.k1_2 stepper = (g2.k1_2) this.fontSizeState;
        stepper.i(ac.n_2.t(stepper.g() + 1, 10, 22));
        this.preferences.edit().putInt("font", stepper.g()).apply();
        return zb.z_2.a;
    }
}
