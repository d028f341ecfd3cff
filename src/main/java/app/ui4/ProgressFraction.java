/*
 * Supplies index divided by 30 as a Float; 15 gives 0.5, and indexes above 30 give values over 1.
 */
package app.ui4;

public final class ProgressFraction implements kotlin.jvm.functions.Function0 {
    public final int index;

    public ProgressFraction(int i2) {
        this.index = i2;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(((float) this.index) / 30.0f);
    }
}
